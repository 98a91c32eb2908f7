/*
 * Two capture kinds; CaptureCreateState defaults its type to REPLY when none is set.
 */
package com.obvimex.chimp.data.api.model.capture;

public enum CaptureType {
    SEED,
    REPLY,
}

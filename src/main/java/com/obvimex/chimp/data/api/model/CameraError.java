/*
 * Wraps an integer camera error code in an immutable object.
 */
package com.obvimex.chimp.data.api.model;

public class CameraError {
    public final int code;

    public CameraError(final int code) {
        this.code = code;
    }
}

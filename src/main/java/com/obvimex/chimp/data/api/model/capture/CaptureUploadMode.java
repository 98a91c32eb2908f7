/*
 * Four upload states; CaptureCreateState starts at NOT_STARTED when the builder sets no mode.
 */
package com.obvimex.chimp.data.api.model.capture;

public enum CaptureUploadMode {
    NOT_STARTED,
    UPLOADING,
    UPLOADED,
    FAILED,
}

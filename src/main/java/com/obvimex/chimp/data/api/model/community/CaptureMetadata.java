package com.obvimex.chimp.data.api.model.community;

import java.util.List;

/**
 * Metadata sent with an upload and echoed back on the capture.
 */
public class CaptureMetadata {
    /**
     * The CaptureId the device gave the recording, so it can find its local files again.
     */
    public String localCaptureId;
    public String contentType;
    /**
     * Stickers on the video, sent with the upload and returned on the capture.
     */
    public List<CaptureOverlay> overlays;
}

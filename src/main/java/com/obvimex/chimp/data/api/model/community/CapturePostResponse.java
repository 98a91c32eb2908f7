package com.obvimex.chimp.data.api.model.community;

import java.util.Map;

/**
 * Where to upload the video of a newly posted capture: the URL, the headers to send with it, and
 * the id the server gave the capture.
 */
public class CapturePostResponse {
    public String url;
    /**
     * Send these with the upload request to url, as given.
     */
    public Map<String, String> headers;
    public long captureId;
}

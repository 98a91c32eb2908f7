package com.obvimex.chimp.data.api.model.community;

/**
 * Posts a reply to a seed.
 */
public class PostReplyCaptureRequest {
    public long seedId;
    public String payloadHash;
    public CaptureMetadata videoMetadata;
}

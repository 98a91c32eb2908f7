package com.obvimex.chimp.data.api.model.community;

/**
 * Posts a new seed about an item.
 */
public class PostSeedCaptureRequest {
    /**
     * The item the new thread is about.
     */
    public long itemId;
    public String title;
    public String description;
    public String payloadHash;
    public CaptureMetadata videoMetadata;
}

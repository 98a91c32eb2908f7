package com.obvimex.chimp.data.api.model.community;

/**
 * A vote on a capture; its type name is what the vote request sends.
 */
public class CaptureVote {

    /**
     * Constant names are sent as they are, so renaming one changes the request.
     */
    public enum Type {up, down, inappropriate}
}

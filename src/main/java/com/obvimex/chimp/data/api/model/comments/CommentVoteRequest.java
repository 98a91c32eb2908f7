package com.obvimex.chimp.data.api.model.comments;

import com.obvimex.chimp.data.api.model.Commentable;

/**
 * A vote on a comment: "up", or "inappropriate" to flag it. notifyFollowers is sent with up votes
 * only.
 */
public class CommentVoteRequest {
    public String type;
    /**
     * Boxed so it stays null, and Gson leaves it out, when the two-argument constructor is used.
     */
    public Boolean notifyFollowers;
    public Commentable.Type targetType;

    public CommentVoteRequest(String type, Commentable.Type targetType) {
        this.type = type;
        this.targetType = targetType;
    }

    public CommentVoteRequest(String type, boolean notifyFollowers, Commentable.Type targetType) {
        this(type, targetType);
        this.notifyFollowers = notifyFollowers;
    }
}

package com.obvimex.chimp.data.api.model.comments;

import com.google.gson.annotations.SerializedName;

/**
 * The current user's vote on a comment. A flag ("inappropriate") is kept as DOWN; a null type
 * means no vote.
 */
public class CommentVote {
    public long commentId;
    public Type type;

    /**
     * Used by Gson; type stays null until set, meaning no vote.
     */
    public CommentVote() {
    }

    public CommentVote(long commentId, Type type) {
        this.commentId = commentId;
        this.type = type;
    }

    public enum Type {
        @SerializedName("up") UP,
        @SerializedName("inappropriate") DOWN
    }
}

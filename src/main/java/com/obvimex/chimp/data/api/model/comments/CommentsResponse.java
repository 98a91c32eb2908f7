package com.obvimex.chimp.data.api.model.comments;

import java.util.List;

/**
 * One page of comments.
 */
public class CommentsResponse {
    /**
     * Gson leaves this null, not empty, when the answer has no comments key.
     */
    public List<Comment> comments;
}

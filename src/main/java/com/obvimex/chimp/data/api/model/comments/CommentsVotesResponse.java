package com.obvimex.chimp.data.api.model.comments;

import java.util.List;

/**
 * The current user's votes on the comments of one target.
 */
public class CommentsVotesResponse {
    /**
     * Null rather than empty when the answer has no votes key.
     */
    public List<CommentVote> votes;
}

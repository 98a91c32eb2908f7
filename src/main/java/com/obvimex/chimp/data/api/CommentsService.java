package com.obvimex.chimp.data.api;

import com.obvimex.chimp.data.api.model.RetrofitDate;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.api.model.comments.CommentEditRequest;
import com.obvimex.chimp.data.api.model.comments.CommentPostRequest;
import com.obvimex.chimp.data.api.model.comments.CommentVoteRequest;
import com.obvimex.chimp.data.api.model.comments.CommentsResponse;
import com.obvimex.chimp.data.api.model.comments.CommentsVotesResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit definitions for comments and comment votes. Null query values are left out of the
 * request. Each call returns a cold Observable.
 */
public interface CommentsService
{
    /**
     * Fetches one comment by its own id. The comments of a target are listed by getComments.
     */
    @GET("/comments/{id}")
    Observable<Comment> getComment(@Path("id") long commentId);

    /**
     * One page of comments on a target; the before_* values continue from the last comment of the
     * previous page.
     */
    @GET("/comments")
    Observable<CommentsResponse> getComments(
            @Query("target_id") long targetId,
            @Query("sort") String sort,
            @Query("limit") int limit,
            @Query("before_created_at") RetrofitDate beforeCreatedAt,
            @Query("before_vote_score") Double beforeVoteScore,
            @Query("before_id") Long beforeId,
            @Query("thread_id") Long threadId,
            @Query("no_replies") Boolean noReplies,
            @Query("target_type") String targetType);

    /**
     * The signed-in user's votes on the comments of a target.
     */
    @GET("/comments/votes")
    Observable<CommentsVotesResponse> getCommentVotes(
            @Query("target_type") String targetType,
            @Query("target_id") long targetId);

    /**
     * Answers with the created comment, including the id the server gave it.
     */
    @POST("/comments")
    Observable<Comment> postComment(@Body CommentPostRequest request);

    /**
     * The server answers with an empty body, which Retrofit emits as null.
     */
    @POST("/comments/{id}")
    Observable<Void> editComment(@Path("id") long commentId, @Body CommentEditRequest request);

    /**
     * The answer is read as a raw String. To undo an up vote or a flag, send the same request to
     * deleteCommentVote.
     */
    @POST("/comments/{id}/votes")
    Observable<String> voteComment(@Path("id") long commentId, @Body CommentVoteRequest request);

    /**
     * Votes are removed by POST to a delete route, like likes.
     */
    @POST("/comments/{id}/votes/delete")
    Observable<String> deleteCommentVote(@Path("id") long commentId, @Body CommentVoteRequest request);
}

/*
 * Declares the Retrofit calls for community captures: reading seeds, replies, reply pages, the
 * user's own captures and stats, partly updating seeds and replies, counting views, posting new
 * captures and voting. Posting does not return the stored capture. It returns an upload target, so
 * the video still has to be sent to that URL with those headers afterwards.
 */
package com.obvimex.chimp.data.api;

import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CapturePostResponse;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.CaptureSeedsResponse;
import com.obvimex.chimp.data.api.model.community.PostReplyCaptureRequest;
import com.obvimex.chimp.data.api.model.community.PostSeedCaptureRequest;
import com.obvimex.chimp.data.api.model.community.ProfileStats;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Retrofit definitions for community captures: seeds (threads) and their replies. Each call returns
 * a cold Observable.
 */
public interface CaptureService
{
    /**
     * The path is not encoded, so it may contain slashes, for example captures/seeds.
     */
    @GET("/{path}?typed_models=true")
    Observable<CaptureSeedsResponse> getTypedModels(
            @Path(value = "path", encode = false) String path, @QueryMap Map<String, String> options);

    /**
     * Fetches a seed by id. Replies have their own route below, so the caller has to know which
     * kind an id belongs to.
     */
    @GET("/captures/seeds/{id}")
    Observable<CaptureSeed> getSeed(@Path("id") long seedId);

    @GET("/captures/replies/{id}")
    Observable<CaptureReply> getReply(@Path("id") long replyId);

    /**
     * Retrofit leaves null sort, limit and cursor out of the query, which lets the server use its
     * own defaults. The cursor continues from a previous page.
     */
    @GET("/captures/seeds/{id}/replies")
    Observable<CaptureReplyFeedResponse> getReplies(
            @Path("id") long seedId,
            @Query("sort") String sort,
            @Query("limit") Integer limit,
            @Query("cursor") String cursor);

    /**
     * Only replies newer than firstReplyId.
     */
    @GET("/captures/seeds/{id}/replies")
    Observable<CaptureReplyFeedResponse> getRepliesAfter(
            @Path("id") long seedId,
            @Query("sort") String sort,
            @Query("limit") Integer limit,
            @Query("cursor") String cursor,
            @Query("after_id") long firstReplyId);

    /**
     * The signed-in user's own captures of the given type, "seed" or "reply".
     */
    @GET("/account/captures")
    Observable<CaptureReplyFeedResponse> getProfileCaptures(
            @Query("sort") String sort,
            @Query("limit") Integer limit,
            @Query("cursor") String cursor,
            @Query("type") String type);

    /**
     * Takes no parameters. The user is identified by the X-User-Token header that ApiHeaders adds
     * to each request.
     */
    @GET("/account/captures/stats")
    Observable<ProfileStats> getStats();

    /**
     * The map is serialized as the body unchanged. Its keys must already be the API's underscore
     * names, because the field naming strategy renames class fields, not map keys.
     */
    @POST("/captures/seeds/{id}")
    Observable<CaptureSeed> updateSeed(@Path("id") long seedId, @Body Map<String, ?> changes);

    /**
     * This is the same partial update as updateSeed, with the same rule on map keys.
     */
    @POST("/captures/replies/{id}")
    Observable<CaptureReply> updateReply(@Path("id") long replyId, @Body Map<String, ?> changes);

    /**
     * The params map is sent as the body unchanged, next to the seed id in the path.
     */
    @POST("/captures/seeds/{id}/views")
    Observable<String> countSeedView(@Path("id") long seedId, @Body Map<String, ?> params);

    /**
     * A reply view needs both the seed id and the reply id in the path, while getReply needs only
     * the reply id.
     */
    @POST("/captures/seeds/{seedId}/replies/{id}/views")
    Observable<String> countReplyView(
            @Path("seedId") long seedId,
            @Path("id") long replyId,
            @Body Map<String, ?> params);

    /**
     * Registers the seed and answers with the URL and headers to upload its video to.
     */
    @POST("/captures/seeds")
    Observable<CapturePostResponse> postSeed(@Body PostSeedCaptureRequest request);

    /**
     * This gets the same upload answer as postSeed, but for a reply.
     */
    @POST("/captures/replies")
    Observable<CapturePostResponse> postReply(@Body PostReplyCaptureRequest request);

    /**
     * The answer is typed as the base Capture, so one result type serves both seed and reply
     * votes.
     */
    @POST("/captures/seeds/{id}/votes")
    Observable<Capture> voteSeed(@Path("id") long seedId, @Body Map<String, ?> vote);

    /**
     * The vote map is sent unchanged, as for voteSeed.
     */
    @POST("/captures/replies/{id}/votes")
    Observable<Capture> voteReply(@Path("id") long replyId, @Body Map<String, ?> vote);
}

/*
 * Declares Retrofit endpoints for item listings, item views and pings, and the account's likes,
 * each returning an RxJava Observable that makes its request when subscribed. Listing, adding and
 * removing likes all answer with a LikesResponse.
 */
package com.obvimex.chimp.data.api;

import com.obvimex.chimp.data.api.model.ItemsResponse;
import com.obvimex.chimp.data.api.model.LikeRequest;
import com.obvimex.chimp.data.api.model.LikesResponse;
import com.obvimex.chimp.data.api.model.MobileClient;
import com.obvimex.chimp.data.api.model.PingResponse;
import com.obvimex.chimp.data.api.model.ViewItemResponse;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

import rx.Observable;

public interface ItemsService
{
    /**
     * The path is inserted unencoded so it may contain slashes, typed_models=true is always sent,
     * and each options entry becomes a further query parameter.
     */
    @GET("/{path}?typed_models=true")
    Observable<ItemsResponse> getTypedItems(
            @Path(value = "path", encode = false) String path, @QueryMap Map<String,String> options);


    @POST("/view/items/{id}")
    Observable<ViewItemResponse> viewItem(
            @Path("id") long itemId,
            @Body MobileClient mobileClient);


    @POST("/view/items/{id}/ping")
    Observable<PingResponse> pingItem(
            @Path("id") long itemId,
            @Body Map<String, String> stream_time_map);

    @GET("/account/likes")
    Observable<LikesResponse> getLikes();

    @POST("/account/likes")
    Observable<LikesResponse> addLike(@Body LikeRequest request);

    @POST("/account/likes/delete")
    Observable<LikesResponse> removeLike(@Body LikeRequest request);
}

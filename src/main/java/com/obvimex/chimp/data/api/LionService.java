/*
 * Retrofit endpoints that fetch the sticker collection and named layouts as JSON; both requests
 * pass the cb value through as a query parameter.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.JsonObject;
import com.obvimex.chimp.data.api.model.lion.LionStickerCollection;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface LionService {

    @GET("/layouts/stickers.json")
    Observable<LionStickerCollection> getStickerCollection( @Query("cb") String cb);

    @GET("/layouts/{name}.json")
    Observable<JsonObject> getLayout(@Path("name") String name, @Query("cb") String cb
    );

}

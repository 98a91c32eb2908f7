/*
 * A single blocking Retrofit call that returns the raw Response for an unencoded path; option
 * names are sent as given, while values are encoded.
 */
package com.obvimex.chimp.data.api;

import java.util.Map;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface ParrotService
{

    @GET("/{path}")
    Response fetchResponse(
            @Path(value = "path", encode = false) String path,
            @QueryMap(encodeNames = false, encodeValues = true) Map<String,String> options);
}

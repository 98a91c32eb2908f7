package com.obvimex.chimp.data.api;

import com.google.gson.JsonObject;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit definition for A/B test allocations; the answer maps each experiment to the variant
 * allocated to the device.
 */
public interface ABTestingService
{
    /**
     * Answers as a raw JsonObject, so callers read each experiment's variant by its key.
     */
    @GET("/ab/allocations")
    Observable<JsonObject> getAllocations(@Query("device_id") String deviceId);
}

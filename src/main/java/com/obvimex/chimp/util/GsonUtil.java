/*
 * Gson helpers for RxJava. parseAsync parses on subscription, on the computation scheduler, and
 * responseParser yields a function to map over an Observable of OkHttp responses.
 */
package com.obvimex.chimp.util;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GsonUtil {

    public static <T> Observable<T> parseAsync( final Gson gson, final Class<T> type, final String json ){
        // defer postpones fromJson until subscription, so subscribeOn can move it off the calling
        // thread.
        return Observable.defer(new GsonUtil$1(gson, json, type)).subscribeOn(Schedulers.computation());
    }

    public static <T> Func1<Response, T> responseParser( final Gson gson, final Class<T> type ){
        return new GsonUtil$2(gson, type);
    }

}

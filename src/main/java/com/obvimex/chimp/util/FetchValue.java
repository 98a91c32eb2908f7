/*
 * Deferred Gson parse for RxUtil.fetchJson that parses the string held in url into jsonType when
 * the Observable is subscribed, then emits the result once.
 */
package com.obvimex.chimp.util;

import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Func0;

final class FetchValue<T> implements Func0 {
    final Gson gson;
    private final String url;
    final Class<T> jsonType;

    FetchValue(Gson gson, String url, Class<T> jsonType) {
        super();
        this.gson = gson;
        this.url = url;
        this.jsonType = jsonType;
    }

    @Override
    public Observable call() {
        return Observable.just(gson.fromJson(url, jsonType));
    }
}

/*
 * The Func0 that Observable.defer calls once per subscription. It parses the stored JSON into the
 * stored class with Gson and emits that single result, and a parse exception reaches the
 * subscriber as an error.
 */
package com.obvimex.chimp.util;

import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Func0;

final class GsonUtil$1 implements Func0 {

    GsonUtil$1(Gson gson, String str, Class cls) {
        this.gson = gson;
        this.json = str;
        this.type = cls;
    }

    @Override
    public Object call() {
        return toObservable();
    }

    public Observable toObservable() {
        return Observable.just(gson.fromJson(json, type));
    }

    final Gson gson;
    final String json;
    final Class type;
}

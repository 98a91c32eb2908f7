/*
 * Switch function for the timestamp stream. Every timestamp, whatever its value, maps to the
 * wrapped source, so switchMap drops the previous subscription and subscribes again.
 */
package com.obvimex.chimp.ui.rx;

import rx.Observable;
import rx.functions.Func1;

class OnSubscribeCacheValidLatest$1 implements Func1<Long, Observable> {
    final OnSubscribeCacheValidLatest owner;
    final Observable source;
    OnSubscribeCacheValidLatest$1(OnSubscribeCacheValidLatest owner, Observable source) {
        this.owner = owner;
        this.source =  source;

    }

    @Override
    public Observable call(Long timestamp) {
        return source;
    }
}

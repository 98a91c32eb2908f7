/*
 * switchMap selector for RxUtil.switchIfTrue, where true subscribes to the source, while false or
 * null switches to an empty stream and drops the previous source subscription.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func1;

final class SelectIfTrue implements Func1<Boolean, Observable> {
    private final Observable source;

    SelectIfTrue(Observable source) {
        super();
        this.source = source;
    }

    @Override
    public Observable call(Boolean enabled) {
        return enabled != null && enabled ? source : Observable.empty();
    }
}

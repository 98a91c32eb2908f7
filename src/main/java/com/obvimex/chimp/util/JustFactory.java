/*
 * Observable factory for Observable.using in fromSingleItemFactory; it wraps the created resource
 * in an Observable that emits that resource to each subscriber.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func1;

final class JustFactory implements Func1 {
    
    @Override
    public Observable call(Object value) {
        return justObservable(value);
    }

    public Observable justObservable(final Object value) {
        return Observable.create(new JustOnSubscribe(this, value));
    }
}

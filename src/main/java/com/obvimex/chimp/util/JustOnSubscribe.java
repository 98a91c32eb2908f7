/*
 * Holds one value and, on each subscription, sends that value to the subscriber through onNext.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.Subscriber;

class JustOnSubscribe implements Observable.OnSubscribe {

    private final JustFactory owner;
    private final Object value;

    JustOnSubscribe(JustFactory justFactory, Object value) {
        super();
        this.owner = justFactory;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        // The raw parameter is cast to Subscriber because OnSubscribe is used here without type
        // arguments.
        emitValue((Subscriber) o);
    }

    public void emitValue(Subscriber<? super Object> subscriber) {
        subscriber.onNext(value);
    }
}

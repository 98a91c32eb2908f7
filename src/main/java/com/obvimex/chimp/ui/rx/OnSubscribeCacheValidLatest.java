package com.obvimex.chimp.ui.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * Cache only the latest (aka current) of a subset of events from a source Observable.
 * A cached value rejected by the validator triggers a new subscription to the source.
 */
public class OnSubscribeCacheValidLatest<T> implements Observable.OnSubscribe<T> {

    /**
     * Seeded with 0 so the source is subscribed on the first call; every later timestamp
     * resubscribes to it.
     */
    protected final BehaviorSubject<Long> timestamps = BehaviorSubject.create(0l);

    protected final Observable<? extends T> source;

    protected final AtomicBoolean subscribed = new AtomicBoolean(false);

    protected final Subject<? super T, ? extends T> subject;

    final Func1<T, Boolean> validator;

    public OnSubscribeCacheValidLatest(final Observable<? extends T> from, Func1<T, Boolean> validator) {
        // The timestamp value is ignored; each one just maps to the same source again.
        source = timestamps.switchMap((Func1) new OnSubscribeCacheValidLatest$1(this, from));
        subject = BehaviorSubject.create();
        this.validator = validator;
    }

    @Override
    public void call(Subscriber<? super T> t) {
        // Only the first caller connects the source to the subject; later callers share the cached
        // latest value.
        if (subscribed.compareAndSet(false, true)) {
            source.subscribe(new OnSubscribeCacheValidLatest$2(this));
        }

        // Values reach the subscriber through OnSubscribeCacheValidLatest$3, which requests a
        // fresh source subscription when it rejects one.
        subject.filter(new OnSubscribeCacheValidLatest$3(this)).subscribe(t);
    }
}

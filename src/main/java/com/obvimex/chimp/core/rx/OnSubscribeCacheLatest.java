package com.obvimex.chimp.core.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

/**
 * Subscribes to the source once, on the first subscriber, and gives every subscriber the latest
 * value followed by the later ones. Completion of the source is not passed on, so the latest value
 * stays available to later subscribers.
 */
public class OnSubscribeCacheLatest<T> implements Observable.OnSubscribe<T> {
    final Observable<? extends T> source;
    final AtomicBoolean subscribed = new AtomicBoolean(false);
    /**
     * There is no initial value, so subscribers get nothing until the source emits.
     */
    final BehaviorSubject<T> subject = BehaviorSubject.create();

    public OnSubscribeCacheLatest(Observable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        // Only the first call wins, even when two subscribers arrive at once, so the source is
        // subscribed just once.
        if (subscribed.compareAndSet(false, true)) {
            // Subscribers that unsubscribe leave this source subscription running.
            source.subscribe(new Observer<T>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // After an error, later subscribers get the error instead of the latest value.
                    subject.onError(e);
                }

                @Override
                public void onNext(T value) {
                    subject.onNext(value);
                }
            });
        }
        // This subscribes after the source has started, so values a synchronous source emits are
        // already in the subject and the latest is replayed.
        subject.unsafeSubscribe(subscriber);
    }
}

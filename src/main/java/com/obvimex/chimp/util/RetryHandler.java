package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func1;

/**
 * Controls when the source is retried after each error.
 */
class RetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {
    final RxUtil.RetryOnError owner;

    RetryHandler(RxUtil.RetryOnError retryOnError) {
        this.owner = retryOnError;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return retryHandler(observable);
    }

    public Observable<?> retryHandler(Observable<? extends Throwable> observable) {
        // The fourth error is passed on by LogAttempt, so the source fails after three retries.
        return observable
                .zipWith(
                        Observable.range(1, 4),
                        new LogAttempt(this))
                .flatMap(new DelayForAttempt(this)); // Nth retry happens Ns secs after current time
    }
}

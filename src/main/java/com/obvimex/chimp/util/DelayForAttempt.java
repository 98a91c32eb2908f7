/*
 * Turns a retry attempt number into a timer that waits that many seconds, so RetryHandler
 * resubscribes after it fires.
 */
package com.obvimex.chimp.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class DelayForAttempt implements Func1<Integer, Observable<?>> {
    private final RetryHandler owner;

    DelayForAttempt(RetryHandler retryHandler) {
        this.owner = retryHandler;
    }

    @Override
    public Observable<?> call(Integer attemptNumber) {
        return delayForAttempt(attemptNumber);
    }

    public Observable<?> delayForAttempt(Integer attemptNumber) {
        // Attempt 1 waits 1 second, and attempt 3 waits 3 seconds.
        return Observable.timer(attemptNumber.intValue(), TimeUnit.SECONDS);
    }
}

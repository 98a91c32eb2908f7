/*
 * Zip function for RetryHandler that pairs each error with its attempt number, logs it with the
 * RetryOnError tag, and stops retrying after three attempts.
 */
package com.obvimex.chimp.util;

import rx.exceptions.Exceptions;
import rx.functions.Func2;

import timber.log.Timber;

class LogAttempt implements Func2<Throwable, Integer, Integer> {
    private final RetryHandler owner;

    LogAttempt(RetryHandler retryHandler) {
        this.owner = retryHandler;
    }

    @Override
    public Integer call(Throwable throwable, Integer attemptNumber) {
        return logAttempt(throwable, attemptNumber);
    }

    public Integer logAttempt(Throwable throwable, Integer attemptNumber) {
        // With attempts 1 to 4, the fourth error is rethrown, so retryWhen ends with that error.
        if (attemptNumber > 3) {
            throw Exceptions.propagate(throwable);
        }
        Timber.e(throwable, "Error running %s, attempting retry number %s", owner.owner.tag, attemptNumber);
        return attemptNumber;
    }
}

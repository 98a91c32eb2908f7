package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.util.Duration;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Hands out timers that drive periodic refreshes, for example the activity feed every two minutes.
 */
public class ScheduleStore {

    /**
     * Emits 0, 1, 2... first after the initial delay and then once per period, until unsubscribed.
     */
    public Observable<Long> schedule(Duration initialDelay, Duration period) {
        // Both durations are cut to whole milliseconds. Observable.interval runs on RxJava's
        // computation scheduler unless another is given.
        return Observable.interval(initialDelay.toMillis(), period.toMillis(), TimeUnit.MILLISECONDS);
    }
}

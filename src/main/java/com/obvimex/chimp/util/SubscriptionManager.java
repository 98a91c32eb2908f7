/*
 * Keeps Rx subscriptions for one component in a map by string key and observes all their events on
 * the given scheduler. run starts a one-shot subscription that takes only the first item, stores
 * it under "run|" plus the key, and skips the call while that key is still stored. subscribeWith
 * starts a long-lived subscription that replaces any earlier one under the same raw key. runPair,
 * runTriple and runPairSafely zip their sources through RxUtil and unpack the tuple for the
 * caller's action. unsubscribe, cancelRun and unsubscribeAll cancel entries and remove them from
 * the map.
 */
package com.obvimex.chimp.util;

import android.support.v4.util.ArrayMap;

import com.obvimex.chimp.core.util.RxUtil;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action3;

import timber.log.Timber;

public class SubscriptionManager {
    /**
     * Every subscription made here calls observeOn with this scheduler, so callbacks and map
     * removals from callbacks run on it.
     */
    private final Scheduler scheduler;
    /**
     * Used only to name the owning component in log messages.
     */
    final Class componentClass;

    /**
     * Keys from run are stored with the "run|" prefix; keys from subscribeWith are stored exactly
     * as the caller gives them.
     */
    Map<String, Subscription> subscriptions;

    public SubscriptionManager(Scheduler scheduler, Class componentClass) {
        this.scheduler = scheduler;
        this.componentClass = componentClass;
        subscriptions = new ArrayMap();
    }

    /**
     * Needs the exact stored key, so a one-shot run must be cancelled through cancelRun, which
     * adds the prefix; an unknown key does nothing.
     */
    public void unsubscribe(final String runKey) {
        Subscription s = subscriptions.get(runKey);
        if (s != null) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
            subscriptions.remove(runKey);
        }
    }

    public <T> void run(String actionKey, Observable<T> observable) {
        // With no action, the observable is still subscribed and its first item is taken and
        // dropped.
        run(actionKey, observable, (Action1<T>)null);
    }

    public <T> void run(String actionKey, Observable<T> observable, Action1<T> onNextAction) {
        run(actionKey, observable, onNextAction, null);
    }

    public <T1, T2> void runPair(String actionKey, Observable<T1> o1, Observable<T2> o2, Action2<T1, T2> action) {
        runPair(actionKey, o1, o2, action, null);
    }

    /**
     * One-shot like run: the pair is zipped by RxUtil.zipTuples2 and only the first tuple reaches
     * the action; a null onError means errors are only logged.
     */
    public <T1, T2> void runPair(String actionKey, Observable<T1> o1, Observable<T2> o2, Action2<T1, T2> action, Action1<Throwable> onError) {
        run(actionKey, RxUtil.zipTuples2(o1, o2), tt -> {
            action.call(tt.first, tt.second);
        }, onError);
    }

    // Runs the observable once; a run with the same key that is still active is not started again.
    public <T> void run(String key, Observable<T> observable, Action1<T> onNextAction, Action1<Throwable> onError) {
        // For example, key "load" is stored as "run|load", so it never replaces a subscribeWith
        // entry named "load".
        final String runKey =  String.format("run|%s", key);
        if (subscriptions.containsKey(runKey)) {
            return;
        }

        // A null observable starts nothing and stores nothing.
        if (observable != null) {
            // take(1) completes right after the first item, so onCompleted follows the first
            // onNext and frees the key for the next run.
            Subscription subscription = observable
                .take(1)
                .observeOn(scheduler).subscribe(new Observer<T>() {
                @Override
                public void onCompleted() {
                    // Removing the entry on completion or on error lets the same key start a new
                    // run later.
                    subscriptions.remove(runKey);
                }

                @Override
                public void onError(Throwable e) {
                    subscriptions.remove(runKey);
                    // An exception thrown by the caller's onError is caught and logged, so it does
                    // not leave this callback.
                    try {
                        if (onError == null) {
                            Timber.e(e, "We have an error with run %s on component %s", key, componentClass.getCanonicalName());
                        } else {
                            onError.call(e);
                        }
                    } catch(Exception error) {
                        Timber.e(error, "We have an error calling onError during run %s on component %s", key, componentClass.getCanonicalName());
                    }
                }

                @Override
                public void onNext(T t) {
                    // Without an action the item is dropped.
                    if (onNextAction != null) {
                        onNextAction.call(t);
                    }
                }
            });

            // If the run already ended during subscribe (for example on an immediate scheduler),
            // onCompleted has already removed the key; storing the finished subscription would
            // block every later run with this key.
            if (!subscription.isUnsubscribed()) {
                subscriptions.put(runKey, subscription);
            }

        }
    }

    /**
     * Unlike runPair, this goes through runSafely, so it stays subscribed, replaces any earlier
     * entry under the same key and hands every zipped triple to the action.
     */
    public <T1, T2, T3> void runTriple(String key, Observable<T1> ob1, Observable<T2> ob2, Observable<T3> ob3, Action3<T1, T2, T3> action) {
        runSafely(key,  RxUtil.zipTuples3(ob1, ob2, ob3), tt -> {
            action.call(tt.first, tt.second, tt.third);
        });
    }

    public <T1, T2> void runPairSafely(String key, Observable<T1> o1, Observable<T2> o2, Action2<T1, T2> action) {
        runSafely(key,  RxUtil.zipTuples2(o1, o2), tt -> {
            action.call(tt.first, tt.second);
        });
    }

    /**
     * Exceptions thrown by the action are caught and logged for each item, so one bad item does
     * not end the subscription; stream errors are only logged and completion is ignored.
     */
    public <T> void runSafely(final String key, Observable<T> observable, final Action1<T> onNextAction) {
        subscribeWith(key, observable, new Observer<T>() {
            @Override
            public void onCompleted() {
                // Ignore
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "We have an error with subscription %s on class %s", key, componentClass.getCanonicalName());
            }

            @Override
            public void onNext(T t) {
                try {
                    onNextAction.call(t);
                } catch(Exception error) {
                    Timber.e(error, "Error calling action for subscription %s on class %s", key, componentClass.getCanonicalName());
                }
            }
        });
    }

    public <T> void subscribeWith(final String key, Observable<T> observable, Observer<T> observer) {
        // Runs before the null check, so passing a null observable or observer just cancels and
        // clears the key.
        unsubscribe(key);
        if (observable == null || observer == null) {
            return;
        }
        Subscription subscription = observable
            .observeOn(scheduler).onBackpressureBuffer()
            .compose(new RxUtil.RetryOnErrorWithLabel() {
                @Override
                public String getLabel() {
                    return String.format("Subscription %s on class %s", key, componentClass.getCanonicalName());
                }
            })
        .subscribe(observer);
        // The entry stays after completion or error; only unsubscribe, a later subscribeWith with
        // this key, or unsubscribeAll removes it.
        subscriptions.put(key, subscription);
    }

    public void unsubscribeAll() {
        if (subscriptions == null) {
            return;
        }

        Subscription s;
        // Subscriptions are cancelled inside the loop and the map is cleared once afterwards, so
        // no entries are removed while the entry set is being iterated.
        for (Map.Entry<String, Subscription> entry: subscriptions.entrySet() ) {
            s = entry.getValue();
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    /**
     * Adds the same "run|" prefix that run uses.
     */
    public void cancelRun(String key) {
        unsubscribe(String.format("run|%s", key));
    }
}

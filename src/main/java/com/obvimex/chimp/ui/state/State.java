/*
 * Holds a value in a BehaviorSubject seeded with an initial value and fills it from a loader
 * Observable. A second BehaviorSubject, loading, acts as the trigger. subscribeLoader switchMaps
 * it so that true subscribes the loader and forwards its items into subject, while false maps to
 * an empty stream. getValue and asObservable flip loading to true on first access. Because loading
 * replays its latest value, a flip made before start still starts the load when start subscribes.
 * stop tears down that subscription and returns subject to the initial value.
 */
package com.obvimex.chimp.ui.state;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

import timber.log.Timber;

/**
 * State encapsulation for efficient value access.
 * Value access is lazy and only occurs when The State is accessed.
 * Only one asynchronous call is made, even if multiple call getValue
 */
public class State<T> {

    Subject<T,T> subject;
    private Subscription subscription;
    private final BehaviorSubject<Boolean> loading;
    final Func0<Observable<T>> loader;
    private final T initialValue;

    public State(T initialValue, Func0<Observable<T>> loader) {
        this.loader = loader;
        this.initialValue = initialValue;
        this.subject = BehaviorSubject.create(initialValue);
        this.loading = BehaviorSubject.create(false);
    }

    protected boolean needsLoad() {
        // loading begins false, so the first access asks for a load; this class has no path that
        // sets it back to false.
        return !loading.getValue();
    }

    protected void markLoading() {
        loading.onNext(true);
    }

    public T getValue() {
        if (needsLoad()) {
            markLoading();
        }
        return subject.getValue();
    }

    public Observable<T> asObservable() {
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                if (needsLoad()) {
                    markLoading();
                }
                return subject.distinctUntilChanged();
            }
        }).subscribeOn(VesselHandlerScheduler.INSTANCE);
    }

    public Observable<T> observeValues() {
        return RxUtil.filterNotNull(asObservable());
    }

    protected void subscribeLoader() {
        if (subscription == null) {
            // switchMap drops any earlier loader subscription whenever loading emits again, so at
            // most one loader stream feeds subject at a time.
            subscription = loading.switchMap(new Func1<Boolean, Observable<T>>() {
                @Override
                public Observable<T> call(Boolean isLoading) {
                    if (isLoading) {
                        // Loader items are moved onto VesselHandlerScheduler before they reach
                        // subject.
                        return loader.call().observeOn(VesselHandlerScheduler.INSTANCE);
                    } else {
                        return Observable.empty();
                    }
                }
            }).subscribe(new Observer<T>() {
                @Override
                public void onError(Throwable e) {
                    Timber.e(e, "Error in state subscription");
                    // A loader error terminates subject, so later subscribers see that error until
                    // unsubscribeLoader replaces the subject.
                    subject.onError(e);
                }

                @Override
                public void onCompleted() {
                    // not associated with subject
                }

                @Override
                public void onNext(T value) {
                    subject.onNext(value);
                }
            });
        }
    }

    protected void unsubscribeLoader() {
        // unsubscribe from the loading
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;

        // either recreate the subject or reset it to the initial value
        if (subject.hasThrowable()) {
            if (subject.hasObservers()) {
                Timber.e("Recreating a subject that still has observers!");
            }
            subject = BehaviorSubject.create(initialValue);
        } else {
            subject.onNext(initialValue);
        }
    }

    public void start() {
        subscribeLoader();
    }

    public void stop() {
        unsubscribeLoader();
    }

    public void attach() {
        start();
    }

    public void detach() {
        stop();
    }
}

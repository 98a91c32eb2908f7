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

    /**
     * Replaced with a fresh subject in unsubscribeLoader once it has terminated, so observers get
     * the new one only if they subscribe again.
     */
    Subject<T,T> subject;
    private Subscription subscription;
    private final BehaviorSubject<Boolean> loading;
    final Func0<Observable<T>> loader;
    private final T initialValue;

    public State(T initialValue, Func0<Observable<T>> loader) {
        this.loader = loader;
        this.initialValue = initialValue;
        this.subject = BehaviorSubject.c(initialValue);
        this.loading = BehaviorSubject.c(false);
    }

    protected boolean needsLoad() {
        // The loading flag only ever goes from false to true here, so a load is requested at most
        // once per State.
        return !loading.u();
    }

    protected void markLoading() {
        loading.a(true);
    }

    public T getValue() {
        if (needsLoad()) {
            // Only flags the load; the value returned is whatever the subject holds now, which is
            // initialValue until the loader emits.
            markLoading();
        }
        return subject.u();
    }

    public Observable<T> asObservable() {
        // Deferred so marking the load happens at subscribe time rather than when the observable
        // is built.
        return Observable.a(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                if (needsLoad()) {
                    markLoading();
                }
                return subject.e();
            }
        }).b(VesselHandlerScheduler.INSTANCE);
    }

    public Observable<T> observeValues() {
        return RxUtil.filterNotNull(asObservable());
    }

    protected void subscribeLoader() {
        if (subscription == null) {
            // Each true from the loading flag calls the loader; false yields nothing, so only
            // markLoading triggers a fetch.
            subscription = loading.h(new Func1<Boolean, Observable<T>>() {
                @Override
                public Observable<T> call(Boolean isLoading) {
                    if (isLoading) {
                        return loader.call().a(VesselHandlerScheduler.INSTANCE);
                    } else {
                        return Observable.b();
                    }
                }
            }).a(new Observer<T>() {
                @Override
                public void a(Throwable e) {
                    Timber.b(e, "Error in state subscription");
                    // An error terminates the subject, which is why unsubscribeLoader rebuilds it.
                    subject.a(e);
                }

                @Override
                public void a() {
                    // not associated with subject
                }

                @Override
                public void a(T value) {
                    subject.a(value);
                }
            });
        }
    }

    protected void unsubscribeLoader() {
        // unsubscribe from the loading
        if (subscription != null && !subscription.b()) {
            subscription.j_();
        }
        subscription = null;

        // either recreate the subject or reset it to the initial value
        if (subject.t()) {
            // A terminated subject cannot take new values, so it must be replaced instead of
            // reset.
            if (subject.r()) {
                Timber.b("Recreating a subject that still has observers!");
            }
            subject = BehaviorSubject.c(initialValue);
        } else {
            // Resets observers to initialValue so they do not see stale data after stop.
            subject.a(initialValue);
        }
    }

    public void start() {
        subscribeLoader();
    }

    public void stop() {
        unsubscribeLoader();
    }
}

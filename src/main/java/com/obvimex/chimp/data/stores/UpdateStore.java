package com.obvimex.chimp.data.stores;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Holds one piece of server state S and the updates U that change it. The state is fetched when
 * first observed and again once it is older than the refresh period. An update is applied locally
 * first, so observers see it at once, and then sent to the server; the server's answer becomes the
 * state, and a failed send puts back the state from before the update.
 */
public abstract class UpdateStore<S, U> {
    protected final NetworkStore networkStore;
    protected final EventStore eventStore;

    private final long refreshPeriodMs;
    private final BehaviorSubject<S> state = BehaviorSubject.create();
    /**
     * elapsedRealtime of the last successful fetch. It is 0 before the first fetch, but
     * shouldRefresh checks hasState first.
     */
    private long fetchedAt;
    /**
     * True while a fetch runs, so refresh never starts a second one; guarded by this.
     */
    private boolean fetching;

    protected UpdateStore(NetworkStore networkStore, EventStore eventStore, long refreshPeriod, TimeUnit unit) {
        this.networkStore = networkStore;
        this.eventStore = eventStore;
        this.refreshPeriodMs = unit.toMillis(refreshPeriod);
    }

    /** Loads the whole state from the server. */
    protected abstract Observable<S> fetchState();

    /** The state as it is after the update; its first value is used. */
    protected abstract Observable<S> applyUpdate(S state, U update);

    /**
     * Sends the update made to the given state (the one before the update) to the server; its last
     * value, if any, becomes the state.
     */
    protected abstract Observable<S> sendUpdate(S state, U update);

    /**
     * Emits the current state and each later one, and starts a fetch when there is none yet or it is
     * stale.
     */
    public Observable<S> observeState() {
        // defer makes each subscriber check staleness when it subscribes, not when observeState is
        // called.
        return Observable.defer(new Func0<Observable<S>>() {
            @Override
            public Observable<S> call() {
                refresh(false);
                return state.asObservable();
            }
        });
    }

    public boolean hasState() {
        return state.hasValue();
    }

    /**
     * null until a first state has been set.
     */
    public S currentState() {
        return state.getValue();
    }

    /**
     * Synchronized so that onNext calls from different threads never overlap, which the subject
     * requires.
     */
    public synchronized void setState(S newState) {
        state.onNext(newState);
    }

    protected synchronized boolean shouldRefresh() {
        // Stale once refreshPeriodMs has passed; for example, with a 5-minute period a state
        // fetched 300000 ms ago or more is fetched again.
        return !hasState() || SystemClock.elapsedRealtime() - fetchedAt >= refreshPeriodMs;
    }

    /**
     * Fetches the state when forced or when shouldRefresh says so, unless a fetch is running. Only
     * the first fetched state is taken, and it is set on the main thread once the fetch has let go:
     * a fetch may follow the state itself (FollowStore's does), and setting it while still
     * subscribed would fetch again without end.
     */
    public void refresh(boolean force) {
        synchronized (this) {
            // Checked and set under one lock, so two callers cannot both start a fetch.
            if (fetching || !(force || shouldRefresh())) {
                return;
            }
            fetching = true;
        }
        // take(1) ends the fetch after its first state, even when fetchState keeps emitting.
        networkStore.retryOnNetwork(fetchState()).take(1).observeOn(VesselHandlerScheduler.INSTANCE).subscribe(new Action1<S>() {
            @Override
            public void call(S fetched) {
                synchronized (UpdateStore.this) {
                    fetchedAt = SystemClock.elapsedRealtime();
                    fetching = false;
                }
                setState(fetched);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                synchronized (UpdateStore.this) {
                    // Clears the flag so a later refresh can try again; any state already held
                    // stays.
                    fetching = false;
                }
                Timber.e(throwable, "Error fetching state in %s", getClass().getSimpleName());
            }
        });
    }

    /**
     * Applies the updates one after another, once there is a state to apply them to. They run on
     * the main thread after first() has let go of the state: applying sets the state, which would
     * otherwise reach first() again while it is still subscribed and fail it.
     */
    @SafeVarargs
    public final void update(final U... updates) {
        // first() waits for a state, so updates made before the first fetch are held until it
        // arrives.
        observeState().first().observeOn(VesselHandlerScheduler.INSTANCE).concatMap(new Func1<S, Observable<S>>() {
            @Override
            public Observable<S> call(S ignored) {
                // concatMap starts each update only after the previous one's send has finished, so
                // each update applies to the state the previous one left.
                return Observable.from(Arrays.asList(updates)).concatMap(new Func1<U, Observable<S>>() {
                    @Override
                    public Observable<S> call(U update) {
                        return applyAndSend(update);
                    }
                });
            }
        }).subscribe(new Action1<S>() {
            @Override
            public void call(S s) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Error updating state in %s", getClass().getSimpleName());
            }
        });
    }

    private Observable<S> applyAndSend(final U update) {
        // Read when this update starts, after the previous update's send; it is restored if the
        // send fails.
        final S before = currentState();
        return applyUpdate(before, update).first().concatMap(new Func1<S, Observable<S>>() {
            @Override
            public Observable<S> call(S applied) {
                // Set before the send, so observers see the update at once.
                setState(applied);
                // The server gets the state from before the update, not the applied one.
                return sendUpdate(before, update)
                        .doOnNext(new Action1<S>() {
                            @Override
                            public void call(S sent) {
                                setState(sent);
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The error still ends the chain in update(), so later updates
                                // from the same call are not applied.
                                setState(before);
                            }
                        });
            }
        });
    }
}

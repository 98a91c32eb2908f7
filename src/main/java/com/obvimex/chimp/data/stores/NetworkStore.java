package com.obvimex.chimp.data.stores;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionClassManager.ConnectionClassStateChangeListener;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.util.Toasts;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.content.ContentObservable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

@Singleton
public class NetworkStore {
    final VesselApp app;
    private final Cacher cacher;
    private final ConnectionClassManager connectionClassManager;
    /**
     * Starts true so that calls made before the first connectivity reading run straight away
     * instead of waiting at the gate.
     */
    protected AtomicBoolean hasAccess = new AtomicBoolean(true);
    /**
     * Seeded with UNKNOWN so that combining it with the mobile stream emits at once, before the
     * first bandwidth sample.
     */
    protected BehaviorSubject<ConnectionQuality> qualitySubject = BehaviorSubject
            .create(ConnectionQuality.UNKNOWN);
    Toast toast;

    @Inject
    public NetworkStore(VesselApp app) {
        this.app = app;
        this.cacher = new Cacher();

        connectionClassManager = ConnectionClassManager.getInstance();
        connectionClassManager.register(new ConnectionClassStateChangeListener() {
            public void onBandwidthStateChange(ConnectionQuality quality) {
                Timber.d("connectionQuality is now %s", quality);
                qualitySubject.onNext(quality);
            }
        });

        // Update the hasAccess AtomicBoolean whenever the access observable updates.
        observeNetworkAccess().subscribe(new Action1<Boolean>() {
            public void call(Boolean newAccess) {
                hasAccess.set(newAccess);
            }
        });
    }

    public Observable<ConnectionQuality> observeConnectionQuality() {
        return qualitySubject.distinctUntilChanged();
    }

    /**
     * Check if a given throwable is a NETWORK error based on the VesselError and RetrofitErrors
     * that it wraps.
     */
    public boolean isNetworkError(Throwable throwable) {
        // Both wrapped and bare Retrofit errors count; a VesselError with no Retrofit error is
        // never treated as a network error, so it is not retried.
        return (throwable instanceof VesselError
                && ((VesselError) throwable).retrofitError != null && ((VesselError) throwable).retrofitError
                .getKind() == RetrofitError.Kind.NETWORK) || (throwable instanceof RetrofitError
                && ((RetrofitError) throwable).getKind() == RetrofitError.Kind.NETWORK);
    }

    protected <T> Observable<T> retryWithBackoff(final Observable<T> source,
            final long delay) {
        // Wait for an indication that the network has recovered, unless the device reports that it
        // already does have network access.
        Observable<T> gated = hasAccess.get() ?
                source :
                RxUtil.gateBy(observeNetworkAccessToast(),
                        source.take(1));
        // The first attempt runs with no delay; each retry waits the current delay in seconds
        // before resubscribing. Delays go 0, 1, 2, 4, 8, 16, 32, 64, and since 128 is not under
        // 120 seconds, a network error after the 64-second wait is passed on instead of retried.
        return (delay > 0 ?
                gated.delaySubscription(delay, TimeUnit.SECONDS) :
                gated).onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
            public Observable<T> call(Throwable throwable) {
                // A zero delay becomes 1 rather than doubling, since doubling zero would never
                // grow and would retry with no backoff forever.
                long nextDelay = delay == 0 ? 1 : delay * 2;
                if (isNetworkError(throwable)
                        && nextDelay < TimeUnit.MINUTES.toSeconds(2)) {
                    return retryWithBackoff(source, nextDelay);
                } else {
                    return Observable.error(throwable);
                }
            }
        });
    }

    /**
     * Retry an Observable on network errors. The Observable will subscribe with an exponentially-
     * increasing backoff delay.
     */
    public <T> Observable<T> retryOnNetwork(Observable<T> source) {
        return retryWithBackoff(source, 0);
    }

    /**
     * Simple method to determine if the network is currently connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Get an Observable of the active network. Will emit a NetworkInfo whenever the active network
     * changes. Note if there is no active network a null value is emitted.
     */
    public Observable<NetworkInfo> observeActiveNetworkInfo() {
        // Cached without expiry under a fixed key, so all subscribers share one receiver instead
        // of registering one each.
        return cacher.getObservableUnexpiring("activeNetworkInfo",
                new Func0<Observable<NetworkInfo>>() {
                    public Observable<NetworkInfo> call() {
                        final ConnectivityManager connectivityManager =
                                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        // Emits the current network first, then again on each connectivity
                        // broadcast; the value can be null when no network is active, so consumers
                        // must handle null.
                        return Observable.just(connectivityManager.getActiveNetworkInfo())
                                .concatWith(ContentObservable.fromBroadcast(app, intentFilter)
                                        .map(new Func1<Intent, NetworkInfo>() {
                                            public NetworkInfo call(Intent intent) {
                                                return connectivityManager.getActiveNetworkInfo();
                                            }
                                        }));
                    }
                });
    }

    /**
     * Observe if the active network connection is a mobile connection.
     */
    public Observable<Boolean> observeMobileConnection() {
        return observeActiveNetworkInfo().map(new Func1<NetworkInfo, Boolean>() {
            public Boolean call(NetworkInfo networkInfo) {
                // A null network means no connection, so it is reported as not mobile.
                return networkInfo != null ?
                        networkInfo.getType() == ConnectivityManager.TYPE_MOBILE :
                        false;
            }
        });
    }

    /**
     * Observe the network activity when either it transitions to a mobile network or the
     * connection quality changes. This will give you the opportunity to disable any more
     * data-intensive tasks when you don't have a fast connection.
     */
    public Observable<Boolean> observeConstrainedNetwork() {
        return Observable.combineLatest(observeMobileConnection(), observeConnectionQuality(),
                        new Func2<Boolean, ConnectionQuality, Boolean>() {
                            public Boolean call(Boolean isMobile, ConnectionQuality quality) {
                                // A measured quality takes precedence; only while quality is still
                                // UNKNOWN does a mobile connection alone mark the network as
                                // constrained. GOOD and EXCELLENT are not constrained even on
                                // mobile.
                                if (quality != ConnectionQuality.UNKNOWN) {
                                    return quality == ConnectionQuality.POOR
                                            || quality == ConnectionQuality.MODERATE;
                                } else {
                                    return isMobile;
                                }
                            }
                        }).distinctUntilChanged();
    }

    /**
     * Observe the network access and pop up a toast if network access disappears.
     */
    public Observable<Boolean> observeNetworkAccessToast() {
        // The toast work runs on the main scheduler because the UI-thread check below requires it.
        // Any earlier toast is cancelled first, so only one message shows at a time and it is
        // cleared when access returns.
        return observeNetworkAccess().subscribeOn(app.mainScheduler)
                .doOnNext(new Action1<Boolean>() {
                    public void call(Boolean updatedHasAccess) {
                        VesselApp.assertUiThread();
                        if (toast != null) {
                            toast.cancel();
                            toast = null;
                        }
                        if (!updatedHasAccess) {
                            toast = Toasts.makeToast(app, "Network currently unavailable");
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                });
    }

    /**
     * Observe if the device has access to the network of with the active network connection.
     * Note this does *not* mean that the servers are reachable as there could be
     * still something weird with the network, like captive portals.
     */
    public Observable<Boolean> observeNetworkAccess() {
        return cacher
                .getObservableUnexpiring("hasNetworkAccess", new Func0<Observable<Boolean>>() {
                    public Observable<Boolean> call() {
                        return observeActiveNetworkInfo().map(new Func1<NetworkInfo, Boolean>() {
                            public Boolean call(NetworkInfo networkInfo) {
                                return networkInfo != null && networkInfo.isConnected();
                            }
                        }).distinctUntilChanged();
                    }
                });
    }
}

/*
 * Singleton hub for app config and networking: it exposes the LionStore config as streams of
 * bitrate, tracker, partner and Stripe client, creates Stripe card tokens and runs HTTP requests
 * on the io scheduler. It registers with EventStore when built, so ConfigUpdated events set
 * currentApp and the static preloadAllowed flag. The AppStore$ helper classes hold the callbacks
 * and read the package-private fields httpClient, lionStore and both quality preferences.
 */
package com.obvimex.chimp.data.stores;

import android.os.Build;

import com.google.android.gms.analytics.Tracker;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.otto.Subscribe;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.api.model.actions.ConfigUpdated;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.Partner;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

@Singleton
public class AppStore implements IEventBusSubscriber {

    /**
     * Static, so one value is shared by the whole process; it is true until a config arrives and
     * is rewritten on each ConfigUpdated.
     */
    public static boolean preloadAllowed = true;
    OkHttpClient httpClient;
    public final String userAgent;

    private final VesselEnvironment environment;
    public VesselApp app;
    private final NetworkStore networkStore;
    private final Cacher cacher;
    private final String deviceInfo;

    final LionStore lionStore;
    final StringPreference wifiQualityPref;
    final StringPreference cellQualityPref;

    /**
     * Starts at AUTO; the BehaviorSubject replays the latest resolution to each new subscriber.
     */
    public BehaviorSubject<ResolutionChooser$Resolution> resolution = BehaviorSubject.create(ResolutionChooser$Resolution.AUTO);

    /**
     * The last app config announced by ConfigUpdated; null until the first one.
     */
    public LionApp currentApp;

    @Inject
    public AppStore(NetworkStore networkStore,
                    OkHttpClient httpClient,
                    VesselEnvironment environment,
                    VesselApp app,
                    LionStore lionStore,
                    EventStore eventStore,
                    @Named("userAgent") String userAgent,
                    @Named("storedWifiPlaybackQuality") StringPreference wifiQualityPref,
                    @Named("storedCellPlaybackQuality") StringPreference cellQualityPref) {

        this.networkStore = networkStore;
        this.httpClient = httpClient;
        this.environment = environment;
        this.app = app;
        this.userAgent = userAgent;
        this.wifiQualityPref = wifiQualityPref;
        this.cellQualityPref = cellQualityPref;
        this.lionStore = lionStore;
        this.cacher = new Cacher();

        this.deviceInfo = Build.DEVICE + "|" + Build.MODEL + "|" + Build.PRODUCT;
        // Registering in the constructor means the instance receives ConfigUpdated events as soon
        // as it is built.
        eventStore.register(this);
    }

    // Preloading is disabled when the device info contains any entry of the config's nopreload list.
    @Subscribe
    public void onConfigUpdated(ConfigUpdated event) {
        currentApp = event.lionApp;
        if (event.lionApp.config.nopreload != null) {
            boolean disallow = false;
            for (String id : event.lionApp.config.nopreload) {
                // Example: with deviceInfo "dev|m1|p" an entry "m1" gives indexOf 4, so disallow
                // is true and the loop stops; each pass overwrites disallow, so the break keeps
                // later entries from resetting a match.
                disallow = deviceInfo.indexOf(id) > -1;
                if (disallow) {
                    break;
                }
            }
            preloadAllowed = !disallow;
        } else {
            // A config without a nopreload list turns preloading back on, even if an earlier
            // config had turned it off.
            preloadAllowed = true;
        }
    }

    /**
     * The app config, as LionStore loads it.
     */
    public Observable<LionApp> observeApp() {
        return lionStore.getApp();
    }

    public Observable<Integer> observeBitrate() {
        Observable<LionApp> appObservable = lionStore.getApp().filter(RxUtil.notNullFilter);
        // combineLatest emits only after both the config and the mobile-connection stream have
        // produced a value, then again whenever either one changes.
        return Observable.combineLatest(appObservable, networkStore.observeMobileConnection(), new AppStore$1(this));
    }

    public Observable<Tracker> observeTracker() {
        return cacher.getObservableUnexpiring("tracker", new AppStore$2(this));
    }

    public Observable<Partner> observePartner(final String partnerName) {
        if (partnerName == null) {
            return Observable.just((Partner) null);
        }
        return lionStore.fetchApp().map(new AppStore$3(this, partnerName));
    }

    public Observable<Stripe> observeStripe() {
        return lionStore.getApp().map(new AppStore$4(this));
    }

    public Observable<Token> createToken(final Card card) {
        // take(1) uses only the first Stripe client, so later config emissions do not start more
        // token requests for the same card.
        return observeStripe().take(1).switchMap(new AppStore$5(this, card));
    }

    public Observable<Response> executeRequest(Request request) {
        // The request is sent only on subscription, and each new subscription sends it again.
        return Observable.create(new AppStore$6(this, request)).subscribeOn(Schedulers.io());
    }

    public Observable<Response> fetchUrl(String url) {
        Request request = new Request.Builder().url(url).get().build();
        return executeRequest(request);
    }

}

/*
 * Collects analytics events from across the app and fans them out to several sinks. Track methods
 * build a parameter map and mostly funnel into sendEvent or sendBeacon. sendBeacon merges base,
 * user, session and device params in buildParams and queues a BeaconEvent, which a low-priority
 * background thread sends in batches through ParrotService; it also mirrors the event to Google
 * Analytics once a Tracker has arrived. A few methods report straight to Answers or comScore
 * instead, and profile changes are pushed to Crashlytics and Localytics. The navigation fields
 * lastPath, linkPath and tabName tie page views, tab views and later events together. The session
 * and view counters, the preferences and the config from onConfigUpdated decide the rate-us flag
 * exposed by observeRateUs.
 */
package com.obvimex.chimp.data.stores;

import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;

import com.comscore.analytics.comScore;
import com.comscore.streaming.StreamSense;
import com.comscore.streaming.StreamSenseEventType;
import com.comscore.utils.TransmissionMode;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.localytics.android.Localytics;
import com.squareup.okhttp.Response;
import com.squareup.otto.Subscribe;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.ParrotService;
import com.obvimex.chimp.data.api.SimpleApiService;
import com.obvimex.chimp.data.api.UrlBuilder;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.api.model.BeaconEvent;
import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PaymentMethod;
import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.actions.ConfigUpdated;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.fw.FWSelectedAd;
import com.obvimex.chimp.data.api.model.lion.ComscoreConfig;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.Partner;
import com.obvimex.chimp.data.prefs.BooleanPreference;
import com.obvimex.chimp.data.prefs.IntPreference;
import com.obvimex.chimp.data.prefs.LongPreference;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.model.links.IShareable;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.VideoLink;
import com.obvimex.chimp.util.SortedStringMap;
import com.obvimex.chimp.util.SubscriptionManager;
import com.obvimex.chimp.util.Times;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import timber.log.Timber;

/**
 * One instance is shared per graph. It receives ConfigUpdated only because the constructor
 * registers it on the EventStore bus.
 */
@SuppressWarnings("UnusedDeclaration")
@Singleton
public class MetricsStore implements IEventBusSubscriber {

    final ParrotService parrotService;
    private final NetworkStore networkStore;
    private final DeviceStore deviceStore;
    private final UserStore userStore;
    private final AppStore appStore;
    private final VesselHandlerScheduler handlerScheduler;
    private final VesselEnvironment environment;
    private final SubscriptionManager subscriptions;
    /**
     * Holds one comScore StreamSense per partner name, filled lazily by createComscoreSense.
     */
    private final Cacher cacher;
    /**
     * These are the rate-us inputs. The two counters grow through incrementSessionCount and
     * incrementViewCount, and rateUsSuppress blocks the prompt. rateUsDelay holds the wall-clock
     * millis of a postponement, where zero or less means no delay is active.
     */
    private final IntPreference sessionCount;
    private final IntPreference viewCount;
    private final BooleanPreference rateUsSuppress;
    private final LongPreference rateUsDelay;
    final VesselApp app;
    /**
     * Device id, sent with every event.
     */
    String deviceId;
    /**
     * Base params added to all events.
     */
    Map<String, String> baseParams;
    /**
     * User params that change with the signed-in profile (e.g., user login/logout)
     */
    Map<String, String> userParams = null;
    /**
     * Holds the latest remote config from onConfigUpdated. While it is null, updateRateUsState
     * does nothing and createComscoreSense returns null.
     */
    private LionApp lionApp;
    /**
     * Google Analytics tracker delivered by AppStore; it is null until then, and
     * sendGoogleAnalytics skips events while it is null.
     */
    Tracker tracker;
    /**
     * Acts as the beacon queue: sendBeacon pushes events here and the subscription made in
     * subscribeBeacons drains them.
     */
    private Subject<BeaconEvent, BeaconEvent> beaconSubject;
    /**
     * Sent as network_type on buffering events; it starts as Unknown.
     */
    private String networkType = "Unknown";
    /**
     * lastPath is the latest page-view path, and linkPath and tabName come from the last
     * trackTabView. menuReferrer is the page that was showing when the menu opened. A tab name is
     * attached to events only while lastPath equals linkPath, so it applies only to the page that
     * owns the tab.
     */
    private String lastPath = null;
    private String linkPath = null;
    private String tabName = null;
    private String menuReferrer = null;
    /**
     * Timestamp (from SystemClock.elapsedRealTime()) of the last beacon that was sent.
     * Used to expire the session id.
     */
    private long lastBeaconTime = -1;
    /**
     * A random id set when a session starts.
     */
    private String sessionId = null;

    /**
     * Holds the rate-us decision, starting at false; as a BehaviorSubject it gives each new
     * subscriber the current value at once.
     */
    private BehaviorSubject<Boolean> rateUsSubject = BehaviorSubject.create(false);

    /**
     * Clip count for comscore clip events.
     */
    private int clipCount = 0;

    /**
     * Pretty-printing Gson, used only to format params and labels for debug logs.
     */
    final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The constant names are sent as the type param of buffering events, as start or end.
     */
    public enum BufferingType { start, end }

    /**
     * Custom dimension indexes for google analytics.
     */
    private static Map<String, Integer> dimensionIndexes = new ArrayMap<String, Integer>() {{
        // sendGoogleAnalytics turns only these keys into custom dimensions; every other param is
        // left out of the hit.
        put("category_id", 1);
        put("channel_id", 2);
        put("show_id", 3);
        put("item_id", 4);
        put("item_type", 9);
        put("content_window", 10);
        put("user_status", 11);
        put("gender", 12);
        put("age", 13);
        put("total_seconds", 14);
        put("max_percentage", 15);
        put("cuda_id", 16);
        put("artist_id", 17);
    }};

    @Inject
    public MetricsStore(
            NetworkStore networkStore,
            DeviceStore deviceStore,
            UserStore userStore,
            ParrotService parrotService,
            AppStore appStore,
            VesselHandlerScheduler handlerScheduler,
            VesselApp app,
            EventStore eventStore,
            @Named("deviceId") String deviceId,
            @Named("sessionCount") IntPreference sessionCount,
            @Named("viewCount") IntPreference viewCount,
            @Named("rateUsSuppress") BooleanPreference rateUsSuppress,
            @Named("rateUsDelay") LongPreference rateUsDelay,
            VesselEnvironment environment
    ) {
        // All fields are assigned before the calls at the end of the constructor. subscribeBeacons
        // needs beaconSubject, and the profile and tracker subscriptions in initBaseParams read
        // deviceId, userStore and appStore.
        this.networkStore = networkStore;
        this.deviceStore = deviceStore;
        this.userStore = userStore;
        this.parrotService = parrotService;
        this.appStore = appStore;
        this.handlerScheduler = handlerScheduler;
        this.cacher = new Cacher();
        this.app = app;
        this.deviceId = deviceId;
        // SerializedSubject lets sendBeacon call onNext from different threads without overlapping
        // emissions, as Rx subjects require.
        this.beaconSubject = new SerializedSubject<>(PublishSubject.<BeaconEvent>create());
        this.environment = environment;
        this.rateUsSuppress = rateUsSuppress;
        this.rateUsDelay = rateUsDelay;
        this.sessionCount = sessionCount;
        this.viewCount = viewCount;
        this.subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());

        // Registration lets the bus deliver ConfigUpdated to onConfigUpdated.
        eventStore.register(this);

        subscribeBeacons();
        // Creates baseParams, which onConfigUpdated writes to and buildParams reads from.
        initBaseParams();
    }

    @Subscribe
    public void onConfigUpdated(final ConfigUpdated appUpdated) {
        // Keeps the config for rate-us and comScore, and tags every later event with experiment
        // and group through baseParams. When there is no config or no active experiment, both keys
        // are removed so old values stop being sent.
        lionApp = appUpdated.lionApp;
        if (lionApp == null || lionApp.activeExperiment.value == null) {
            baseParams.remove("experiment");
            baseParams.remove("group");
        } else {
            baseParams.put("experiment", lionApp.activeExperiment.value.getExperimentName());
            baseParams.put("group", lionApp.activeExperiment.value.getGroupName());
        }
    }

    protected void logError(Throwable throwable, String message, Object... args) {
        // Network failures get a NETWORK ERROR prefix so they can be told apart from other errors
        // in logs.
        if (networkStore.isNetworkError(throwable)) {
            Timber.e(throwable, "NETWORK ERROR: " + message, args);
        } else {
            Timber.e(throwable, message, args);
        }
    }

    protected void subscribeBeacons() {
        // Bandwidth is sampled only while a batch is being sent; stopSampling in the finally block
        // ends sampling even when the batch throws.
        final DeviceBandwidthSampler sampler = DeviceBandwidthSampler.getInstance();

        // Threads run at the lowest process priority so beacon sending yields to other work. The
        // MetricsStore-Background name makes them easy to spot in thread dumps.
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                        r.run();
                    }
                }, "MetricsStore-Background");
            }
        };
        // With a single thread, batches are sent one after another in arrival order and never in
        // parallel.
        ExecutorService executorService = Executors.newSingleThreadExecutor(threadFactory);

        // RxUtil.bufferWhile groups queued beacons into LinkedList batches under the gate from
        // createRateUsObservable, and each batch is handed to the background executor.
        RxUtil.bufferWhile(beaconSubject, createRateUsObservable())
                .observeOn(Schedulers.from(executorService))
                .subscribe(new Action1<LinkedList<BeaconEvent>>() {
                    @Override
                    public void call(LinkedList<BeaconEvent> linkedList) {
                        try {
                            sampler.startSampling();

                            // Events go out in list order, with one fetchResponse call per event
                            // on this thread.
                            for (int i = 0; i < linkedList.size(); i++) {
                                BeaconEvent event = linkedList.get(i);
                                // Failures are caught per event, so one bad beacon doesn't stop
                                // the rest of the batch; a failed event is logged and not retried
                                // here.
                                try {
                                    parrotService.fetchResponse(event.name, event.params);
                                    Timber.d("sent trackEvent(%s) with params: \n%s", event.name, gson.toJson(event.params));
                                } catch (Throwable throwable) {
                                    logError(throwable, "Error sending beaconEvent %s", event.name);
                                }
                            }
                            Timber.d("processed %s beacon events", linkedList.size());
                        } catch (Throwable throwable) {
                            logError(throwable, "Error sending beaconEvents");
                        } finally {
                            sampler.stopSampling();
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Runs only if the stream itself errors, after which this subscription
                        // receives no more batches.
                        logError(throwable, "Error subscribing to beaconEvents");
                    }
                }
        );
    }

    /**
     * Creates an observable that ticks with true when a tick is allowed and false when the tick must be paused.
     * Ticks only while network access exists and the device flag from DeviceStore is off; the tick interval is
     * longer on a constrained network.
     */
    protected Observable<Boolean> createRateUsObservable() {
        // Despite its name, this gate doesn't read rateUsSubject. It depends only on network
        // access, DeviceStore.lowDataMode and whether the network is constrained, and the Func2
        // below turns each pair of those values into an inner stream.
        return RxUtil.zipFlatMap2(
                RxUtil.allTrue(
                        networkStore.observeNetworkAccess(),
                        RxUtil.not(deviceStore.lowDataMode.observe())
                ),
                networkStore.observeConstrainedNetwork(),
                new Func2<Boolean, Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasAccess, Boolean isSlow) {
                        if (hasAccess) {
                            // With access, ticks come every 2000 ms, or every 5000 ms on a
                            // constrained network; the first tick fires at once because the
                            // initial delay is 0.
                            long delayMs = isSlow ? 5000 : 2000;
                            return Observable.interval(0L, delayMs, TimeUnit.MILLISECONDS)
                                    .switchMap(new Func1<Long, Observable<? extends Boolean>>() {
                                        @Override
                                        public Observable<? extends Boolean> call(Long aLong) {
                                            // Each tick emits true and then false, which opens the
                                            // gate briefly. On a fast network, for example, this
                                            // yields true,false at 0 ms, again at 2000 ms, again
                                            // at 4000 ms, and so on.
                                            return Observable.just(true).concatWith(Observable.just(false));
                                        }
                                    });
                        } else {
                            // Without access, or in low data mode, a single false keeps the gate
                            // shut until the inputs change.
                            return Observable.just(false);
                        }
                    }
                }
        );
    }

    /**
     * Init all base parameters from app/device cache.
     * These values will be used for all metrics events.
     */
    protected void initBaseParams() {
        baseParams = new ArrayMap<>();

        // device
        baseParams.put("platform", "android");
        // Joins the release and the SDK level with a pipe, for example 10|29; device_name likewise
        // joins device, model and product.
        baseParams.put("os_version", Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT);
        baseParams.put("device_name", Build.DEVICE + "|" + Build.MODEL + "|" + Build.PRODUCT);
        baseParams.put("app_version", "1.0.973");

        // user
        userStore.observeProfile()
                .observeOn(handlerScheduler)
                .subscribe(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile profile) {
                        // On sign-out, userParams becomes null so buildParams stops adding user
                        // keys. The Crashlytics calls get nulls for every key except device_id,
                        // Localytics gets a null customer id, and push is disabled.
                        if (profile == null) {
                            userParams = null;
                            Crashlytics.a((String) null);
                            Crashlytics.a("gender", null);
                            Crashlytics.a("age", null);
                            Crashlytics.a("user_status", null);
                            Crashlytics.a("device_id", deviceId);

                            Localytics.setCustomerId(null);
                            Localytics.setPushDisabled(true);
                        } else {
                            Crashlytics.a(profile.user.username);
                            Crashlytics.a("gender", profile.user.gender);
                            Crashlytics.a("age", Integer.toString(profile.user.getAge()));
                            Crashlytics.a("user_status", profile.getSubscriptionStatus());
                            Crashlytics.a("device_id", deviceId);

                            // Program and track ids are sent as empty strings unless they are
                            // positive: 0 or -1 become an empty string, while 57 becomes "57".
                            long programId = profile.getSubscriptionTrackProgramId();
                            String programIdAsString = programId > 0 ? Long.toString(programId) : "";
                            long trackId = profile.getSubscriptionTrackId();
                            String trackIdAsString = trackId > 0 ? Long.toString(trackId) : "";
                            String ageAsString = Integer.toString(profile.user.getAge());

                            // buildParams merges these five keys into every event after
                            // baseParams, so they override base keys of the same name.
                            userParams = ObjectUtil.stringMapOf(
                                    "hashed_user_id", profile.parrotId,
                                    "gender", profile.user.gender,
                                    "age", ageAsString,
                                    "user_status", profile.getSubscriptionStatus(),
                                    "track_id", trackIdAsString
                            );

                            // Localytics dimensions 0 to 5 hold age, gender (empty when null),
                            // status, provider, program id and track id, in that order.
                            Localytics.setCustomerId(profile.localyticsId);
                            Localytics.setCustomDimension(0, ageAsString);
                            Localytics.setCustomDimension(1, profile.user.gender != null ? profile.user.gender : "");
                            Localytics.setCustomDimension(2, profile.getSubscriptionStatus());
                            Localytics.setCustomDimension(3, profile.getSubscriptionProvider());
                            Localytics.setCustomDimension(4, programIdAsString);
                            Localytics.setCustomDimension(5, trackIdAsString);
                            Localytics.setPushDisabled(false);
                        }
                    }
                });

        // analytics tracker
        appStore.observeTracker()
                .observeOn(handlerScheduler)
                .subscribe(new Action1<Tracker>() {
                    @Override
                    public void call(Tracker value) {
                        // Until this first runs, tracker stays null and Google Analytics hits are
                        // skipped rather than queued.
                        tracker = value;
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    protected String getSessionId() {
        // A session expires after 1800000 ms (30 minutes) without a beacon. For example, a last
        // beacon at elapsed time 100000 and a current time of 1950000 give 1850000, which is over
        // the limit. A new random id is then made and sessionCount grows by one, which can switch
        // the rate-us flag.
        if (sessionId == null || SystemClock.elapsedRealtime() - lastBeaconTime > 1800000) {
            sessionId = ObjectUtil.randomId();
            incrementSessionCount();
        }
        return sessionId;
    }

    /**
     * A tile click carries the tab only when it comes from the page that owns that tab, which is
     * checked by comparing lastPath with linkPath.
     */
    public void trackTileClick(Item item) {
        HashMap<String,String> params = new HashMap<>();
        params.putAll(item.getMetricsParams());
        if (tabName != null && ObjectUtil.equalsNullSafe(lastPath, linkPath)) {
            params.put("tab", tabName);
        }
        sendEvent(MetricsEvents.tileClick, params);
    }

    public void trackCudaImpression(Cuda cuda) {
        Item item = cuda.item;
        FWSelectedAd selectedAd = cuda.selectedAd;
        // impressionFired ensures the impression beacons and the cudaImpression event go out at
        // most once per selected ad. It is set first, so later calls on the same ad see it.
        if (!selectedAd.impressionFired) {
            selectedAd.impressionFired = true;

            for (String impressionBeaconUrl : selectedAd.slotAd.getImpressionBeaconUrls()) {
                trackRawUrl(impressionBeaconUrl);
            }

            sendEvent(MetricsEvents.cudaImpression, ObjectUtil.stringMapOf(
                    "cuda_id", selectedAd.slotAd.adId,
                    "creative_id", selectedAd.slotAd.creativeId
            ));
        }
    }

    public void trackCudaClick(Cuda cuda) {
        Item item = cuda.item;
        FWSelectedAd selectedAd = cuda.selectedAd;
        // The ad's click URL is hit only for items that have an app click-through URL, while the
        // click beacons and the cudaClick event go out on every call.
        if (item.appClickThroughUrl != null) {
            trackRawUrl(selectedAd.slotAd.getClickUrl());
        }

        for (String clickBeaconUrl : selectedAd.slotAd.getClickBeaconUrls()) {
            trackRawUrl(clickBeaconUrl);
        }

        sendEvent(MetricsEvents.cudaClick, ObjectUtil.stringMapOf(
                "cuda_id", selectedAd.slotAd.adId,
                "creative_id", selectedAd.slotAd.creativeId
        ));
    }

    /**
     * For callers holding only ids: it sends the cudaClick event without hitting any beacon URL.
     */
    public void trackCudaClickIds(String cudaId, String creativeId) {
        sendEvent(MetricsEvents.cudaClick, ObjectUtil.stringMapOf(
                "cuda_id", cudaId,
                "creative_id", creativeId
        ));
    }

    /**
     * Times.formatSeconds converts duration from the given unit, so callers can pass either millis
     * or seconds.
     */
    public void trackCudaImpressionDuration(Cuda cuda, long duration, TimeUnit unit) {
        Item item = cuda.item;
        FWSelectedAd selectedAd = cuda.selectedAd;
        sendEvent(MetricsEvents.cudaImpressionDuration, ObjectUtil.stringMapOf(
                "cuda_id", selectedAd.slotAd.adId,
                "creative_id", selectedAd.slotAd.creativeId,
                "duration", Times.formatSeconds(duration, unit)
        ));
    }

    public void trackUpsell(String eventType, String source, PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            sendEvent(MetricsEvents.upsell, ObjectUtil.stringMapOf(
                    "event_type", eventType,
                    "source", source
            ));
        } else {
            // BRAINTREE is reported as paypal and any other method as credit_card; when no method
            // is given, the key is left out entirely.
            sendEvent(MetricsEvents.upsell, ObjectUtil.stringMapOf(
                    "event_type", eventType,
                    "source", source,
                    "payment_method", paymentMethod == PaymentMethod.BRAINTREE ? "paypal" : "credit_card"
            ));
        }
    }

    public void trackLogin(String method) {
        sendEvent(MetricsEvents.login, ObjectUtil.stringMapOf("method", method));
    }

    public void trackSignupFlow(String method, String step, long timeSpent) {
        // Sends the same event as trackSignupFlowWithPayment, without a payment_method key.
        trackSignupFlowWithPayment(method, step, timeSpent, null);
    }

    public void trackSignupFlowWithPayment(String method, String step, long timeSpent, PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            sendEvent(MetricsEvents.signupFlow, ObjectUtil.stringMapOf(
                    "method", method,
                    "step", step,
                    "time_spent", Long.toString(timeSpent)
            ));
        } else {
            sendEvent(MetricsEvents.signupFlow, ObjectUtil.stringMapOf(
                    "method", method,
                    "step", step,
                    "time_spent", Long.toString(timeSpent),
                    "payment_method", paymentMethod == PaymentMethod.BRAINTREE ? "paypal" : "credit_card"
            ));
        }
    }

    public void trackCudaView(String cudaId, String creativeId, Video video, String videoSession,
                              int maxPercentage) {
        Map<String, String> params = new ArrayMap<>();
        // Video params go in first, so the cuda and session keys set after them win on any clash.
        params.putAll(video.getMetricsParams());
        params.put("cuda_id", cudaId);
        params.put("creative_id", creativeId);
        params.put("video_session", videoSession);
        params.put("max_percentage", Integer.toString(maxPercentage));
        sendEvent(MetricsEvents.cudaView, params);
    }

    public void trackCudaError(Video video, String videoSession, String reason) {
        Map<String, String> params = new ArrayMap<>();
        params.putAll(video.getMetricsParams());
        params.put("video_session", videoSession);
        params.put("unit_type", "video");
        params.put("reason", reason);

        sendEvent(MetricsEvents.cudaError, params);
    }

    public void trackVideoStart(VideoSession videoSession) {
        Map<String, String> params = new ArrayMap<>();
        params.putAll(videoSession.video.getMetricsParams());
        params.put("video_session", videoSession.sessionId);
        sendEvent(MetricsEvents.videoStart, params);
    }

    public void trackVideoProgress(VideoSession videoSession) {
        Map<String, String> params = new ArrayMap<>();
        params.putAll(videoSession.video.getMetricsParams());
        params.put("video_session", videoSession.sessionId);
        // total_seconds and max_percentage match Google Analytics custom dimensions 14 and 15.
        params.put("total_seconds", Integer.toString(videoSession.getAccumulatedSeconds()));
        params.put("max_percentage", Integer.toString(videoSession.getMaxPercentage()));
        sendEvent(MetricsEvents.videoProgress, params);
    }

    public void trackVideoEnd(VideoSession videoSession) {
        Map<String, String> params = new ArrayMap<>();
        params.putAll(videoSession.video.getMetricsParams());
        params.put("video_session", videoSession.sessionId);
        params.put("total_seconds", Integer.toString(videoSession.getAccumulatedSeconds()));
        params.put("max_percentage", Integer.toString(videoSession.getMaxPercentage()));

        // Only a view past 80 percent counts toward the rate-us view trigger: 81 increments
        // viewCount, while 80 does not.
        if (videoSession.getMaxPercentage() > 80) {
            incrementViewCount();
        }

        sendEvent(MetricsEvents.videoEnd, params);
    }

    public void suppressRateUs() {
        // Once the flag is set, updateRateUsState reports false until delayRateUs clears it.
        rateUsSuppress.set(true);
        updateRateUsState();
    }

    /**
     * Has the same effect as suppressRateUs.
     */
    public void suppressRateUsPrompt() {
        rateUsSuppress.set(true);
        updateRateUsState();
    }

    public void delayRateUs() {
        // Clears suppression and stores the current wall-clock time. updateRateUsState then
        // reports false until rateUsWaitDays whole days have passed.
        rateUsSuppress.set(false);
        rateUsDelay.set(System.currentTimeMillis());
        updateRateUsState();
    }

    private void incrementSessionCount() {
        // Each change recomputes the flag, so observers see the new state without polling.
        sessionCount.set(sessionCount.get() + 1);
        updateRateUsState();
    }

    private void incrementViewCount() {
        viewCount.set(viewCount.get() + 1);
        updateRateUsState();
    }

    @SuppressWarnings("ConstantConditions")
    private void clearExpiredRateUsDelay() {
        if (rateUsDelay.get() > 0) {
            // toDays truncates. With rateUsWaitDays 7, a delay set 6.9 days ago gives 6 and stays
            // in place, while one set 7.0 days ago gives 7 and resets rateUsDelay to -1.
            long delayDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - rateUsDelay.get());
            if (delayDays >= lionApp.config.rateUs.rateUsWaitDays) {
                rateUsDelay.set(-1L);
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void updateRateUsState() {
        // Nothing is emitted before the first config arrives. onConfigUpdated doesn't recompute,
        // so the flag is first evaluated at the next counter, suppress or delay change after
        // config.
        if (lionApp != null) {
            clearExpiredRateUsDelay();
            // All four conditions must hold. For example, with triggers of 3 sessions and 2 views,
            // sessionCount 3 and viewCount 1 give false, and the next video end past 80 percent
            // gives true.
            if (!rateUsSuppress.get() && rateUsDelay.get() <= 0
                    && sessionCount.get() >= lionApp.config.rateUs.rateUsTriggerSessionCount
                    && viewCount.get() >= lionApp.config.rateUs.rateUsTriggerEventCount) {
                rateUsSubject.onNext(true);
            } else {
                rateUsSubject.onNext(false);
            }
        }
    }

    public Observable<Boolean> observeRateUs() {
        // distinctUntilChanged drops the repeated false emitted on every counter change, so
        // subscribers hear only about flips.
        return rateUsSubject.distinctUntilChanged();
    }

    public void trackBufferingStart(Video video, String videoSession, boolean isInitialBuffer, int currentPosition, String videoSrc) {
        // Start events pass 0 because buffer_duration is sent only on end events. Neither public
        // path supplies cuda ids, so these events are reported with is_cuda false.
        trackBuffering(BufferingType.start, video, videoSession, 0, isInitialBuffer, currentPosition, videoSrc, null, null);
    }

    public void trackBufferingEnd(Video video, String videoSession, long bufferDuration, boolean isInitialBuffer, int currentPosition, String videoSrc) {
        trackBuffering(BufferingType.end, video, videoSession, bufferDuration, isInitialBuffer, currentPosition, videoSrc, null, null);
    }

    @SuppressWarnings("ConstantConditions")
    protected void trackBuffering(BufferingType type, Video video, String videoSession, long bufferDuration,
                                  boolean isInitialBuffer, int currentPosition, String videoSrc, String cudaId, String creativeId) {
        Map<String, String> params = new ArrayMap<>();

        params.putAll(video.getMetricsParams());
        params.put("video_session", videoSession);
        // currentPosition is in milliseconds and is sent as formatted seconds.
        params.put("video_time", Times.formatSeconds(currentPosition, TimeUnit.MILLISECONDS));
        if (type == BufferingType.end) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            params.put("buffer_duration", String.format(Locale.US, "%d", bufferDuration));
        }
        params.put("video_src", videoSrc);
        params.put("is_initial_buffer", Boolean.toString(isInitialBuffer));
        params.put("type", type.name());
        if (cudaId != null) {
            params.put("is_cuda", "true");
            params.put("cuda_id", cudaId);
            params.put("creative_id", creativeId);
        } else {
            params.put("is_cuda", "false");
        }
        params.put("network_type", networkType);

        sendEvent(MetricsEvents.buffering, params);
    }

    public void trackVideoCasted(Video video) {
        // Reported only to Answers, as a Video Casted custom event; it isn't queued as a beacon,
        // and a null video is ignored.
        if (video != null) {
            Map<String, String> params = video.getMetricsParams();
            CustomEvent customEvent = new CustomEvent("Video Casted");

            for (Map.Entry<String, String> entry : params.entrySet()) {
                customEvent.a(entry.getKey(), entry.getValue());
            }
            Answers.c().a(customEvent);
        }
    }

    public void trackPushNotificationOpen(Item item) {
        Map<String, String> params = item.getMetricsParams();
        // Only item_id and content_window are forwarded from the item's params.
        sendEvent(MetricsEvents.pushNotificationOpen, ObjectUtil.stringMapOf(
                "item_id", params.get("item_id"),
                "content_window", params.get("content_window")
        ));
    }

    public void trackPushNotificationGlobalSwitch(boolean whenOn, boolean setAllChannelsToSuggested,
                                                  String source) {
        sendEvent(MetricsEvents.pushNotificationGlobalSwitch, ObjectUtil.stringMapOf(
                "on", Boolean.toString(whenOn),
                "source", source,
                "set_all_channels_to_suggested", Boolean.toString(setAllChannelsToSuggested)
        ));
    }

    public void trackChannelNotificationSetting(long channelId, String state, String source) {
        sendEvent(MetricsEvents.channelNotificationSetting, ObjectUtil.stringMapOf(
                "item_id", Long.toString(channelId),
                "state", state,
                "source", source
        ));
    }

    public void trackSearch(String query, String searchTerm) {
        // Reported to Answers only, not through sendEvent.
        Answers.c().a(new SearchEvent().a(query).a("mode", searchTerm));
    }

    public void trackLinkView(Link link) {
        Timber.d("[navstack] trackLinkView: " + link.id + ", " + link.getTitle());
        // Uses the link's metrics path and params, so it also updates lastPath and the referrer
        // chain.
        trackPageView(link.getMetricsPath(), link.getMetricsParams());
    }

    public void trackTabView(Link link, Section section) {
        Map<String, String> params = new ArrayMap<>();
        // path and parent_path are both set to the link's path; item_id is added only for item hub
        // links and video links.
        params.put("parent_path", link.getMetricsPath());
        params.put("path", link.getMetricsPath());
        if (link instanceof ItemHubLink) {
            params.put("item_id", Long.toString(((ItemHubLink)link).item.id));
        } else if (link instanceof VideoLink) {
            params.put("item_id", Long.toString(((VideoLink)link).video.id));
        }
        params.put("title", section.title);

        // Remembered so that later events on this same page can carry tab, until another page view
        // changes lastPath.
        linkPath = link.getMetricsPath();
        tabName = section.title;
        sendEvent(MetricsEvents.tabView, params);
    }

    public void trackCommunityCapture(CaptureEvents event, CaptureId captureId) {
        sendCommunityCapture(event.name(), captureId);
    }

    protected void sendCommunityCapture(String event, CaptureId captureId) {
        // When there is no capture id, nothing is sent.
        if (captureId != null) {
            sendEvent(MetricsEvents.communityCapture, ObjectUtil.stringMapOf(
                    "event", event,
                    "capture_session_id", captureId.id
            ));
        }
    }

    public void trackCommunityBrowse(CaptureBrowseEvents event, Capture capture) {
        sendCommunityBrowse(event.name(), capture, null);
    }

    public void trackCommunityBrowseWithParams(CaptureBrowseEvents event, Capture capture,
                                               Map<String, String> extraParams) {
        sendCommunityBrowse(event.name(), capture, extraParams);
    }

    protected void sendCommunityBrowse(String event, Capture capture,
                                       Map<String, String> extraParams) {
        Map<String, String> params = new ArrayMap<>();

        // The order of puts sets precedence: capture params override event, and extraParams
        // override everything, including tab and event.
        params.put("event", event);
        if (capture != null) {
            params.putAll(capture.getMetricsParams());
        }

        if (tabName != null && ObjectUtil.equalsNullSafe(lastPath, linkPath)) {
            params.put("tab", tabName);
        }

        if (extraParams != null) {
            params.putAll(extraParams);
        }

        sendEvent(MetricsEvents.communityBrowse, params);
    }

    public void trackMenuOpen() {
        // lastPath is saved before trackPageView replaces it with Menu, so trackBackToReferrer can
        // report the page the menu was opened over. If no page has been viewed yet, the saved
        // value stays null.
        menuReferrer = lastPath;
        trackPageView("Menu", null);
    }

    public void trackBackToReferrer() {
        // Sends a page view for the remembered referrer, which also makes Menu the referrer of
        // this view.
        trackPageView(menuReferrer, null);
    }

    public void trackItemEvent(MetricsEvents event, Item item) {
        trackShareableEvent(event, item, null);
    }

    public void trackShareableEvent(MetricsEvents event, IShareable shareable, Map<String, String> params) {
        // Caller params are merged over the shareable's own, so they win on equal keys; when
        // params are empty or null, the shareable's map is sent as it is.
        if (params != null && params.size() > 0) {
            Map<String, String> fullParams = new ArrayMap<>();
            fullParams.putAll(shareable.getMetricsParams());
            fullParams.putAll(params);
            sendBeacon(event.name(), fullParams);
        } else {
            sendBeacon(event.name(), shareable.getMetricsParams());
        }
    }

    /**
     * Reports a page view to Answers and sends it as a pageView event.
     */
    protected void trackPageView(String path, Map<String, String> extraParams) {
        final Map<String, String> params = new ArrayMap<>();
        if (extraParams != null) {
            params.putAll(extraParams);
        }

        params.put("path", path);
        // referrer is the previous page, because lastPath is replaced only after this point.
        // referrer_tab is added when that page owns the current tab: for example, tab Clips after
        // trackTabView on Home, followed by a view of Detail.
        if (lastPath != null) {
            params.put("referrer", lastPath);
            if (ObjectUtil.equalsNullSafe(lastPath, linkPath)) {
                params.put("referrer_tab", tabName);
            }
        }

        // create a ContentViewEvent and populate it from the non-null params
        try {
            ContentViewEvent pageViewEvent = new ContentViewEvent();
            for (Map.Entry<String, String> vars : params.entrySet()) {
                String key = vars.getKey();
                String value = vars.getValue();

                // Null keys or values are skipped for Answers, but they still reach the beacon
                // through params.
                if (key == null || value == null) {
                    continue;
                }

                if ("item_id".equals(key)) {
                    pageViewEvent.a(value);
                } else if ("item_type".equals(key)) {
                    pageViewEvent.c(value);
                } else if ("path".equals(key)) {
                    pageViewEvent.b(value);
                } else {
                    pageViewEvent.a(key, value);
                }
            }
            Answers.c().a(pageViewEvent);
        } catch (Throwable e) {
            // Answers errors are only logged, so the page-view beacon still goes out.
            Timber.e(e, "Error creating/calling logContentView");
        }

        // Updated before sendEvent, so later events fall back to this path in buildParams.
        lastPath = path;
        sendEvent(MetricsEvents.pageView, params);
    }

    /**
     * Constructs complete query params shared by all beaconEvents/pageViews, including custom params.
     * @param extraParams to add to the map
     * @param prefix true to collect into a SortedStringMap, false for an ArrayMap.
     * @return complete params
     */
    protected Map<String, String> buildParams(Map<String, String> extraParams, boolean prefix) {
        Map<String, String> fullParams;
        if (prefix) {
            fullParams = new SortedStringMap();
        } else {
            fullParams = new ArrayMap<>();
        }

        // Precedence runs base params, then user params, then session_id and device_id, then the
        // lastPath fallback, then extraParams, with each later put overriding earlier keys.
        fullParams.putAll(baseParams);

        // hashed user id and profile params
        if (userParams != null) {
            fullParams.putAll(userParams);
        }

        // Each call may roll the session over, as in getSessionId, and so may raise sessionCount.
        fullParams.put("session_id", getSessionId());

        fullParams.put("device_id", deviceId);

        // optional fields (override if passed in through extraParams)
        if (lastPath != null && fullParams.get("path") == null) {
            // For example, with lastPath Home and extraParams lacking a path, path becomes Home;
            // extraParams that carry a path replace it in the next step.
            fullParams.put("path", lastPath);
        }
        if (extraParams != null) {
            fullParams.putAll(extraParams);
        }

        return fullParams;
    }

    /**
     * Tracks a metrics event by its enum name.
     */
    protected void sendEvent(MetricsEvents eventType, Map<String, String> extraParams) {
        // The enum constant's name becomes the beacon name, so renaming a constant changes what is
        // sent.
        sendBeacon(eventType.name(), extraParams);
    }

    /**
     * Sends a beacon for the given event name.
     */
    protected void sendBeacon(final String eventName, final Map<String, String> extraParams) {
        // buildParams runs again for Google Analytics, which calls getSessionId a second time.
        // Both calls return the same id because lastBeaconTime is stamped in between.
        final Map<String,String> fullParams = buildParams(extraParams, true);
        lastBeaconTime = SystemClock.elapsedRealtime();
        // The event is queued here and sent later by the background thread, so this call doesn't
        // wait on ParrotService.
        beaconSubject.onNext(new BeaconEvent(eventName, fullParams));

        // send google analytics
        sendGoogleAnalytics(eventName, extraParams);

        // send to beaver
        if (VesselApp.DEBUG) {
            // Debug builds also build the full metrics URL from metricsBaseUrl, the event name and
            // the params, and pass it as the url query parameter of a debug request.
            String url = UrlBuilder.appendQuery(environment.metricsBaseUrl + "/" + eventName, fullParams);
            String beaverUrl = Uri.parse("http://metrics-debug.example/add").buildUpon()
                    .appendQueryParameter("url", url)
                    .build()
                    .toString();
            new SimpleApiService().execute(beaverUrl);
        }
    }

    protected StreamSense createComscoreSense(final Video video) {
        // Returns null, which makes the comScore calls no-ops, unless the config, video, partner
        // name and external id are all present and the partner has a comScore config.
        if (lionApp == null || video == null || video.externalPartnerName == null || video.externalId == null) {
            return null;
        }

        Partner partner = lionApp.config.getPartner(video.externalPartnerName);
        final ComscoreConfig config = partner == null ? null : partner.comscore;
        if (config == null) {
            return null;
        } else {
            // The factory builds the entry for a partner name; videos from the same partner share
            // it.
            return cacher.getOrComputeUnexpiring(video.externalPartnerName, new Func0<StreamSense>() {
                @Override
                public StreamSense call() {
                    // The comScore settings are static, so each new partner entry overwrites the
                    // app name, publisher secret and C2 set for the previous one.
                    comScore.setAppContext(app);
                    comScore.setKeepAliveEnabled(true);
                    comScore.allowLiveTransmission(TransmissionMode.DEFAULT);
                    comScore.allowOfflineTransmission(TransmissionMode.DEFAULT);
                    comScore.setAppName(video.externalPartnerName);
                    comScore.setPublisherSecret(config.publisherSecId);
                    comScore.setCustomerC2(config.stream.get("c2"));

                    StreamSense streamSense = new StreamSense();
                    streamSense.setPixelURL(config.pixelUrl);

                    Map<String, String> labels = new HashMap<>();
                    labels.put("device_type", "Android");
                    labels.put("device_name", baseParams.get("device_name"));
                    labels.put("app_version", baseParams.get("app_version"));
                    // Partner stream labels go in last and can override the device defaults.
                    labels.putAll(config.stream);
                    streamSense.setLabels(labels);
                    Timber.d("constructed StreamSense with labels \n%s", gson.toJson(labels));
                    return streamSense;
                }
            });
        }
    }

    public void trackComscoreClip(Video video, String comscoreAdType, long positionMs) {
        StreamSense streamSense = createComscoreSense(video);
        if (streamSense != null) {
            Map<String,String> clipLabels = new HashMap<>();
            Item collection = video.getDisplayCollection();
            if (collection != null) {
                // C4 and video_artist both get the display collection title and are left out when
                // there is no collection; ns_st_ci and video_id both get the external id.
                clipLabels.put("C4", collection.title);
            }
            clipLabels.put("ns_st_ci", video.externalId);

            clipLabels.put("video_id", video.externalId);
            if (collection != null) {
                clipLabels.put("video_artist", collection.title);
            }

            clipLabels.put("ns_st_cl", Long.toString(positionMs));
            // clipCount starts at 0 and rises after every clip, across all videos and partners, so
            // the first clip is numbered 0 and the next 1.
            clipLabels.put("ns_st_cn", Integer.toString(clipCount));

            if (comscoreAdType != null) {
                // Ad clips add ns_st_ad and ad_type, while content clips only mark ad_load as no.
                clipLabels.put("ns_st_ad", "1");
                clipLabels.put("ad_load", "yes");
                clipLabels.put("ad_type", comscoreAdType);
            } else {
                clipLabels.put("ad_load", "no");
            }

            Timber.d("trackComscoreClip with \n%s", gson.toJson(clipLabels));
            streamSense.setClip(clipLabels);
            clipCount++;
        }
    }

    public void trackComscoreEvent(StreamSenseEventType eventType, Video video, long positionMs) {
        StreamSense streamSense = createComscoreSense(video);
        if (streamSense != null) {
            // This is a no-op when createComscoreSense returns null, the same as in
            // trackComscoreClip.
            streamSense.notify(eventType, positionMs);
            Timber.d("trackComscoreEvent with eventType: %s, positionMs: %s", eventType, positionMs);
        }
    }

    /**
     * Tracks an event in google analytics if enabled.
     */
    protected void sendGoogleAnalytics(String eventName, Map<String, String> extraParams) {
        // Without a tracker, the event is dropped for Google Analytics and nothing is kept for
        // later.
        if (tracker != null) {
            // set custom dimensions
            Map<String, String> fullParams = buildParams(extraParams, false);

            Map<String, String> gaParams;
            // Page views and other events are split by name; both carry only the params whose keys
            // appear in dimensionIndexes.
            if (MetricsEvents.pageView.name().equals(eventName)) {
                String pagePath = fullParams.get("path");
                tracker.a(pagePath);

                HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
                for (Map.Entry<String, String> entry : fullParams.entrySet()) {
                    // For example, item_id 42 and path Home yield only dimension 4 with the value
                    // 42, since path has no index.
                    Integer dimIndex = dimensionIndexes.get(entry.getKey());
                    if (dimIndex != null) {
                        screenViewBuilder.a(dimIndex, entry.getValue());
                    }
                }

                gaParams = screenViewBuilder.a();
            } else {
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.a(eventName);
                eventBuilder.b(eventName);
                eventBuilder.c(eventName);
                eventBuilder.a(0L);

                for (Map.Entry<String, String> entry : fullParams.entrySet()) {
                    Integer dimIndex = dimensionIndexes.get(entry.getKey());
                    if (dimIndex != null) {
                        eventBuilder.a(dimIndex, entry.getValue());
                    }
                }

                gaParams = eventBuilder.a();
            }

            tracker.a(gaParams);
        }
    }

    /**
     * Fire-and-forget: the outcome is only logged, and neither success nor failure reaches the
     * caller or the beacon queue.
     */
    public void trackRawUrl(final String url) {
        // subscribe to this event to log errors
        appStore.fetchUrl(url)
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        Timber.d("sent trackRawUrl(%s)", url);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error sending trackRawUrl(%s)", url);
                    }
                });
    }

}

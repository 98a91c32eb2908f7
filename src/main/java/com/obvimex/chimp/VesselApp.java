/*
 * Application class that sets up crash reporting and logging by build type, builds the Dagger
 * object graph and watches the user profile for sign-out. onCreate runs these in a fixed order:
 * injectGraph fills userStore and mainScheduler, which observeUserProfile then uses. Other
 * components are injected through injectInto or injectMembers, both relying on the graph built
 * here, and navigation goes through the IntentLink helpers.
 */
package com.obvimex.chimp;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.support.v4.app.TaskStackBuilder;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;
import com.obvimex.android.BuildConfig;
import com.obvimex.android.R;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.VideoTuneProfile;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.util.CrashlyticsTree;

import dagger.ObjectGraph;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import timber.log.Timber;
import timber.log.Timber.DebugTree;

import tv.freewheel.utils.Logger;

public class VesselApp extends Application {

    @Inject
    public UserStore userStore;
    @Inject
    public VesselHandlerScheduler mainScheduler;

    static {
        // Set in a static block, so the property is in place when the class loads, before onCreate
        // creates any Rx subscription.
        System.setProperty("rx.scheduler.jdk6.purge-force", "true");
    }

    /**
     * Both flags compare the build type string; a build type other than debug or release leaves
     * both false, and onCreate then takes the non-release branch.
     */
    public static final boolean DEBUG = BuildConfig.BUILD_TYPE.equals("debug");
    public static final boolean RELEASE = BuildConfig.BUILD_TYPE.equals("release");
    public Uri pendingLink = null;

    private ObjectGraph objectGraph;

    // Buffer settings for the video player.
    public static final VideoTuneProfile DEFAULT_TUNE_PROFILE = new VesselApp$1();

    public static void logMessage(Context context, Object target, String message) {

    }

    public static void assertUiThread() {
        // Throws on any thread whose looper is not the main looper, including threads with no
        // looper at all, after logging the error.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            IllegalStateException e = new IllegalStateException("Should only run this code on the UI thread");
            Timber.e(e, "assertUiThread failed");
            throw e;
        }
    }

    public static void injectInto(Context context, Object object) {
        // Does nothing when the context is null or its application is not a VesselApp, so the
        // caller gets no error if injection is skipped.
        if(context != null && context.getApplicationContext() instanceof VesselApp) {
            ((VesselApp) context.getApplicationContext()).injectMembers(object);
        }
    }

    public static VesselApp from(Context context) {
        // Unlike injectInto, this casts without a check and throws ClassCastException for any
        // other application class.
        return (VesselApp) context.getApplicationContext();
    }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached and before onCreate, so
        // classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();

        // Release builds report through Crashlytics and a CrashlyticsTree; every other build
        // disables Crashlytics core, logs with a DebugTree and enables WebView debugging.
        if(RELEASE) {
            Fabric.with(this, new Crashlytics());
            Timber.plant(new CrashlyticsTree());
            Logger.a(6);
        } else {
            CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder().disabled(true).build();
            Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());

            Timber.plant(new Timber.DebugTree());

            // WebView.setWebContentsDebuggingEnabled exists only from API 19, hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }



        registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));

        // Must come before observeUserProfile, which dereferences the injected userStore and
        // mainScheduler.
        injectGraph();

        observeUserProfile();
    }

    /**
     * Launch a series of activities that build a back stack for user navigation to occur.
     */
    public void startActivitiesWithLinks(Context context, IntentLink[] links, boolean newTask) {

        // Taking advantage of TaskStackBuilder to create the back stack.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);

        // Intents are added in order, so the last link becomes the visible activity and the
        // earlier ones form its back stack.
        for (int i = 0; i < links.length; i++) {

            Intent intent = links[i].getIntent(context);

            if (newTask && i == 0) { // Only add it to the first one.
                // With newTask, these flags on the first intent clear the existing task so the new
                // stack replaces it; later intents carry no flags and stack on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            taskStackBuilder.addNextIntent(intent);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent from an earlier
        // call is reused with its extras replaced. An empty links array leaves the builder with no
        // intents, and getPendingIntent then throws.
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            // A canceled pending intent is only logged; nothing is launched.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Timber.e(e, "Error sending intent");
        }
    }

    /**
     * Launch a single activity using an IntentLink.
     */
    public void startActivityWithLink(Context context, IntentLink link, boolean newTask) {
        Intent intent = link.getIntent(context);

        // Same flag set as the first intent in startActivitiesWithLinks, so a single link can
        // replace the whole task; VesselApp$2 uses this with RestartLink.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * When a signed-in user profile goes away, restart the app flow.
     */
    private void observeUserProfile() {
        // Pairs each profile with the one before it, subscribes on the io scheduler and delivers
        // to VesselApp$2 on mainScheduler; the subscription is not stored, so it lasts as long as
        // the process.
        RxUtil.pairWithPrevious(userStore.observeProfile())
                .subscribeOn(Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe(new VesselApp$2(this));

    }

    public void injectGraph() {
        // Each call builds a new graph from VesselModule(this) and replaces the old one;
        // inject(this) then fills this object's @Inject fields.
        objectGraph = ObjectGraph.create(new VesselModule(this));
        objectGraph.inject(this);
    }

    public void injectMembers(Object object) {
        // Uses the graph from injectGraph; if called before it, objectGraph is null and this
        // throws NullPointerException.
        objectGraph.inject(object);
    }

    public static boolean isSmallScreen(Context context) {
        // Both flags come from bool resources, so the answer follows the resource qualifiers of
        // the current configuration.
        return context.getResources().getBoolean(R.bool.is_small_screen);
    }

    public static boolean allowsWatchLandscape(Context context) {
        return context.getResources().getBoolean(R.bool.allow_watch_landscape);
    }

}

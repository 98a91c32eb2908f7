package com.obvimex.chimp.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.obvimex.chimp.data.annotations.UserToken;
import com.obvimex.chimp.data.api.ApiHeaders;
import com.obvimex.chimp.data.api.ApiModule;
import com.obvimex.chimp.data.api.AutocompleteService;
import com.obvimex.chimp.data.prefs.BooleanPreference;
import com.obvimex.chimp.data.prefs.IntPreference;
import com.obvimex.chimp.data.prefs.LongPreference;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.DeviceStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.ScheduleStore;
import com.obvimex.chimp.data.stores.SearchStore;
import com.obvimex.chimp.data.stores.ShareStore;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger 1 module for the data layer: HTTP, preferences, identifiers, capture storage and the
 * stores that have no @Inject constructor. complete=false because Application comes from
 * VesselModule; library=true because not every graph uses every binding.
 */
@Module(
        includes = ApiModule.class,
        complete = false,
        library = true
)
public final class DataModule {
    /**
     * This is the name of the preference file on disk. Changing it starts from an empty file and
     * drops the device id, user token and counters kept in it.
     */
    static final String PREFERENCES_NAME = "vessel";
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes (50 MiB). The L suffix makes the product a long, the
     * type Cache takes.
     */
    static final long HTTP_CACHE_SIZE = 50L * 1024 * 1024;

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application app) {
        // MODE_PRIVATE limits the file to this app.
        return app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One client for the API, the capture uploads and the ad server, with a disk cache in the app's
     * cache directory.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Application app) {
        OkHttpClient client = new OkHttpClient();
        // The cache lives under the cache directory, which the system may clear when storage is
        // low; it then starts empty.
        client.setCache(new Cache(new File(app.getCacheDir(), "http"), HTTP_CACHE_SIZE));
        return client;
    }

    @Provides
    @Singleton
    ApiHeaders provideApiHeaders(@UserToken StringPreference userToken, @Named("userAgent") String userAgent,
                                 @Named("deviceId") String deviceId) {
        // This receives the token preference itself, not its current value.
        return new ApiHeaders(userToken, userAgent, deviceId);
    }

    /**
     * For example "Chimp/1.0.973 (Android 14; Pixel 8)".
     */
    @Provides
    @Singleton
    @Named("userAgent")
    String provideUserAgent(Application app) {
        String version;
        try {
            // Flags 0 are enough because only versionName is read. A null versionName becomes "0"
            // below, as does a failed lookup.
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        return String.format("Chimp/%s (Android %s; %s)", version != null ? version : "0", Build.VERSION.RELEASE, Build.MODEL);
    }

    /**
     * A random id made on first launch and kept in preferences, so it stays the same for the life
     * of the install.
     */
    @Provides
    @Singleton
    @Named("deviceId")
    String provideDeviceId(SharedPreferences preferences) {
        // This key sits in the same preference file, so clearing app data removes it and a new id
        // is made the next time this runs.
        StringPreference stored = new StringPreference(preferences, "deviceId");
        String deviceId = stored.get();
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            stored.set(deviceId);
        }
        return deviceId;
    }

    /**
     * New for each run of the app; names this run's capture directory.
     */
    @Provides
    @Singleton
    @Named("captureSessionId")
    String provideCaptureSessionId() {
        // The id is not stored anywhere, so each new graph gets a fresh one.
        return UUID.randomUUID().toString();
    }

    @Provides
    @Singleton
    @Named("captureRootDir")
    File provideCaptureRootDir(Application app) {
        // Captures go under the files directory, not the cache directory, so the system does not
        // clear them on its own.
        return new File(app.getFilesDir(), "captures");
    }

    /**
     * This run's directory under the capture root; CaptureUploadStore deletes the directories of
     * older runs.
     */
    @Provides
    @Singleton
    @Named("captureSaveDir")
    File provideCaptureSaveDir(@Named("captureRootDir") File rootDir, @Named("captureSessionId") String sessionId) {
        File saveDir = new File(rootDir, sessionId);
        // mkdirs also creates captures/ when it is missing. @Singleton makes this run once per
        // graph.
        saveDir.mkdirs();
        return saveDir;
    }

    @Provides
    @Singleton
    @UserToken
    StringPreference provideUserToken(SharedPreferences preferences) {
        // The string keys in these methods are what is saved on disk, so renaming one loses its
        // stored value.
        return new StringPreference(preferences, "userToken");
    }

    @Provides
    @Singleton
    @Named("storedUserProfile")
    StringPreference provideStoredUserProfile(SharedPreferences preferences) {
        return new StringPreference(preferences, "storedUserProfile");
    }

    /**
     * The chosen bitrate id for Wi-Fi; unset means the config's recommended one.
     */
    @Provides
    @Singleton
    @Named("storedWifiPlaybackQuality")
    StringPreference provideStoredWifiPlaybackQuality(SharedPreferences preferences) {
        return new StringPreference(preferences, "storedWifiPlaybackQuality");
    }

    @Provides
    @Singleton
    @Named("storedCellPlaybackQuality")
    StringPreference provideStoredCellPlaybackQuality(SharedPreferences preferences) {
        return new StringPreference(preferences, "storedCellPlaybackQuality");
    }

    @Provides
    @Singleton
    @Named("sessionCount")
    IntPreference provideSessionCount(SharedPreferences preferences) {
        // The count starts at 0 on a fresh install.
        return new IntPreference(preferences, "sessionCount", 0);
    }

    @Provides
    @Singleton
    @Named("viewCount")
    IntPreference provideViewCount(SharedPreferences preferences) {
        return new IntPreference(preferences, "viewCount", 0);
    }

    /**
     * When the rate-us prompt was put off, in ms since the epoch; 0 when it never was.
     */
    @Provides
    @Singleton
    @Named("rateUsDelay")
    LongPreference provideRateUsDelay(SharedPreferences preferences) {
        return new LongPreference(preferences, "rateUsDelay", 0L);
    }

    @Provides
    @Singleton
    @Named("rateUsSuppress")
    BooleanPreference provideRateUsSuppress(SharedPreferences preferences) {
        // The value is false until set, so the prompt is not suppressed on a fresh install.
        return new BooleanPreference(preferences, "rateUsSuppress", false);
    }

    /**
     * Time in ms since the epoch until which signup is refused; 0 when there is no lock.
     */
    @Provides
    @Singleton
    @Named("signupLock")
    LongPreference provideSignupLock(SharedPreferences preferences) {
        return new LongPreference(preferences, "signupLock", 0L);
    }

    @Provides
    @Singleton
    @Named("notificationsPrompted")
    BooleanPreference provideNotificationsPrompted(SharedPreferences preferences) {
        return new BooleanPreference(preferences, "notificationsPrompted", false);
    }

    @Provides
    @Singleton
    DeviceStore provideDeviceStore(Application app) {
        return new DeviceStore(app);
    }

    @Provides
    @Singleton
    ScheduleStore provideScheduleStore() {
        return new ScheduleStore();
    }

    @Provides
    @Singleton
    SearchStore provideSearchStore(AutocompleteService autocompleteService, QueryStore queryStore, NetworkStore networkStore) {
        // The argument order must match SearchStore's constructor.
        return new SearchStore(autocompleteService, queryStore, networkStore);
    }

    @Provides
    @Singleton
    ShareStore provideShareStore(MetricsStore metricsStore) {
        return new ShareStore(metricsStore);
    }
}

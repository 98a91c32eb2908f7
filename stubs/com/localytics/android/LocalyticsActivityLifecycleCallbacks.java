// Stand-in for Localytics' LocalyticsActivityLifecycleCallbacks (com.localytics.android), which is
// not served: it logs each activity resumed and paused, as Localytics opens and closes sessions.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Context context;

    public LocalyticsActivityLifecycleCallbacks(Context context) {
        this.context = context;
    }

    /**
     * Sessions are only logged. Unlike the library, nothing is recorded or uploaded on resume or
     * pause, and the context is unused.
     */
    @Override public void onActivityResumed(Activity activity) {
        Log.i("Localytics", "open session: " + activity.getClass().getSimpleName());
    }

    @Override public void onActivityPaused(Activity activity) {
        Log.i("Localytics", "close session: " + activity.getClass().getSimpleName());
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}

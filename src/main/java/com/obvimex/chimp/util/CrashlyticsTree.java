/*
 * A Timber tree that hands warnings, errors and assertions to Crashlytics.a and drops VERBOSE,
 * DEBUG and INFO entries. Throwables are passed on only at ERROR or ASSERT priority.
 */
package com.obvimex.chimp.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import retrofit.RetrofitError;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable thr) {
        if (priority == Log.WARN || priority == Log.ASSERT || priority == Log.ERROR) {
            Crashlytics.a(priority, tag, message);
        }

        if (thr != null && (priority == Log.ASSERT || priority == Log.ERROR)) {
            // For a RetrofitError, the request URL is passed as a separate message ahead of the
            // throwable itself.
            if (thr instanceof RetrofitError) {
                Crashlytics.a(priority, tag, String.format("Retrofit Error for url: %s", ((RetrofitError) thr).getUrl()));
            }

            Crashlytics.a(thr);
        }
    }
}

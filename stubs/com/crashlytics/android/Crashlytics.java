// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which is not served: it records
// the log lines, user fields and exceptions it is given and prints them to the Android log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics {
    public static final List<String> logged = new ArrayList<>();
    public static final List<Throwable> exceptions = new ArrayList<>();
    public static final Map<String, String> userFields = new LinkedHashMap<>();

    final CrashlyticsCore core;

    public Crashlytics() {
        this(new CrashlyticsCore.Builder().build());
    }

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** Logs a line with its priority and tag. */
    public static void a(int priority, String tag, String message) {
        // Recorded even when the core is disabled; real Crashlytics drops everything then.
        logged.add(priority + "/" + tag + ": " + message);
        Log.println(priority, "Crashlytics", tag + ": " + message);
    }

    /** Records a caught exception. */
    public static void a(Throwable throwable) {
        exceptions.add(throwable);
        Log.w("Crashlytics", "logException", throwable);
    }

    /** Sets the user name. */
    public static void a(String userName) {
        userFields.put("user_name", userName);
    }

    /** Sets a user field. */
    public static void a(String key, String value) {
        userFields.put(key, value);
    }

    public static class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}

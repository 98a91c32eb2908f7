/*
 * Builds a Google Analytics tracker for the app's context, using the tracking id carried in the
 * config's gaId field.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.obvimex.chimp.data.api.model.lion.LionApp;

import rx.functions.Func1;

class AppStore$2$1 implements Func1<LionApp, Tracker> {
    final AppStore$2 parent;

    AppStore$2$1(AppStore$2 appStore$2) {
        parent = appStore$2;
    }

    public Tracker call(LionApp app) {
        return GoogleAnalytics.getInstance(parent.store.app).newTracker(app.config.gaId);
    }
}

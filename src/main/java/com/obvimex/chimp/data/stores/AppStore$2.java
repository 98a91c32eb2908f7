/*
 * AppStore.observeTracker hands this factory to its cacher; each call maps the LionStore config
 * stream to analytics trackers.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.analytics.Tracker;

import rx.Observable;
import rx.functions.Func0;

class AppStore$2 implements Func0<Observable<Tracker>> {
    final AppStore store;

    AppStore$2(AppStore appStore) {
        store = appStore;
    }

    public Observable<Tracker> call() {
        return store.lionStore.getApp().map(new AppStore$2$1(this));
    }
}

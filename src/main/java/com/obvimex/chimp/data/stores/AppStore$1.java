/*
 * Maps an app config and a mobile-connection flag to a playback bitrate in kbps;
 * AppStore.observeBitrate uses it as the combiner.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.lion.Bitrate;
import com.obvimex.chimp.data.api.model.lion.LionApp;

import rx.functions.Func2;

class AppStore$1 implements Func2<LionApp, Boolean, Integer> {
    final AppStore store;

    AppStore$1(AppStore appStore) {
        store = appStore;
    }

    @Override
    public Integer call(LionApp app, Boolean isOnMobile) {
        String quality = isOnMobile ? store.cellQualityPref.get() : store.wifiQualityPref.get();
        Bitrate.Mode mode = isOnMobile ? Bitrate.Mode.CELL : Bitrate.Mode.WIFI;
        Bitrate bitrate = Bitrate.find(app.config.bitrates, quality, mode);
        // When no bitrate in the config matches the stored quality and mode, 0 is emitted instead
        // of null.
        return bitrate != null ? bitrate.kbps : 0;
    }
}

/*
 * Picks the named partner out of an app config for AppStore.observePartner.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.Partner;

import rx.functions.Func1;

class AppStore$3 implements Func1<LionApp, Partner> {
    final AppStore store;
    final String partnerName;

    AppStore$3(AppStore appStore, String s) {
        store = appStore;
        partnerName = s;
    }

    public Partner call(LionApp lionApp) {
        // A null config, or one whose config object is null, yields null instead of throwing.
        return lionApp != null && lionApp.config != null ? lionApp.config.getPartner(partnerName) : null;
    }
}

/*
 * Turns each app config into a Stripe client built from the config's publishable key.
 */
package com.obvimex.chimp.data.stores;

import com.stripe.android.Stripe;
import com.stripe.exception.AuthenticationException;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.lion.LionApp;

import rx.functions.Func1;

class AppStore$4 implements Func1<LionApp, Stripe> {
    final AppStore store;

    AppStore$4(AppStore appStore) {
        store = appStore;
    }

    public Stripe call(LionApp lionApp) {
        try {
            return new Stripe(lionApp.config.stripePublishableKey);
        } catch (AuthenticationException e) {
            // The checked AuthenticationException cannot leave a Func1, so it is rethrown through
            // VesselError.wrap and map delivers it to subscribers as an error.
            throw VesselError.wrap(e);
        }
    }
}

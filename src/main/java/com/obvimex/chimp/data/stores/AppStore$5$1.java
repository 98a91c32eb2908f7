/*
 * Replaces any failure while getting a Stripe token with an error stream holding a
 * STRIPE_TOKEN_ERROR VesselError, keeping the original throwable and its localized message.
 */
package com.obvimex.chimp.data.stores;

import com.stripe.android.model.Token;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.VesselErrorType;

import rx.Observable;
import rx.functions.Func1;

class AppStore$5$1 implements Func1<Throwable, Observable<? extends Token>> {
    final AppStore$5 parent;

    AppStore$5$1(AppStore$5 appStore$5) {
        parent = appStore$5;
    }

    public Observable<? extends Token> call(Throwable e) {
        String msg = e.getLocalizedMessage();
        return Observable.error(new VesselError(VesselErrorType.STRIPE_TOKEN_ERROR, msg, e));
    }
}

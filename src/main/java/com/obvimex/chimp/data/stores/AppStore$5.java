/*
 * Given a Stripe client, starts token creation for the stored card through OnSubscribeGetToken;
 * AppStore.createToken switches to the stream it returns.
 */
package com.obvimex.chimp.data.stores;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.obvimex.chimp.ui.rx.OnSubscribeGetToken;

import rx.Observable;
import rx.functions.Func1;

class AppStore$5 implements Func1<Stripe, Observable<? extends Token>> {
    final AppStore store;
    final Card card;

    AppStore$5(AppStore appStore, Card card) {
        store = appStore;
        this.card = card;
    }

    public Observable<? extends Token> call(Stripe stripe) {
        // onErrorResumeNext makes token failures reach callers as a VesselError and not as the raw
        // Stripe exception.
        return Observable.create(new OnSubscribeGetToken(stripe, card)).onErrorResumeNext(new AppStore$5$1(this));
    }
}

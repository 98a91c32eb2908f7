/*
 * Observable source that asks for a token for the given card each time it is subscribed. The
 * result goes to a callback, which emits it. Subscribing must happen on the UI thread, and each
 * subscription starts a new request.
 */
package com.obvimex.chimp.ui.rx;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import rx.Observable;
import rx.Subscriber;
import rx.android.internal.Assertions;

public class OnSubscribeGetToken implements Observable.OnSubscribe<Token> {
    private final Stripe stripe;
    private final Card card;

    public OnSubscribeGetToken(Stripe stripe, Card card) {
        super();

        this.stripe = stripe;
        this.card = card;
    }

    @Override
    public void call(final Subscriber<? super Token> subscriber) {
        Assertions.assertUiThread();
        OnSubscribeGetToken$1 callback = new OnSubscribeGetToken$1(this, subscriber);

        // The result arrives only through the callback; call() itself emits nothing.
        this.stripe.createToken(this.card, callback);
    }
}

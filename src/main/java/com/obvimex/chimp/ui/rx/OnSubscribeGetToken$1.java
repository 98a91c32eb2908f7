/*
 * Adapts the token callback to a subscriber. Success emits the token and completes the stream; an
 * error ends the stream with that exception.
 */
package com.obvimex.chimp.ui.rx;

import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import rx.Subscriber;

class OnSubscribeGetToken$1 extends TokenCallback {
    final Subscriber subscriber;
    final OnSubscribeGetToken owner;
     OnSubscribeGetToken$1(OnSubscribeGetToken owner, Subscriber subscriber) {
         this.owner = owner;
         this.subscriber =  subscriber;

     }

     @Override // com.stripe.android.TokenCallback
     public void onError(Exception exception) {
         this.subscriber.onError(exception);
     }

     @Override // com.stripe.android.TokenCallback
     public void onSuccess(Token token) {
         // Exactly one item comes before completion, so the Observable acts like a single request.
         this.subscriber.onNext(token);
         this.subscriber.onCompleted();
     }
}

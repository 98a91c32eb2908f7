/*
 * Focus listener for a single subscriber. On every focus change it emits whether the owner's view
 * has focus, reading hasFocus() instead of the flag passed in.
 */
package com.obvimex.chimp.ui.rx;

import android.view.View;

import rx.Subscriber;

class OnSubscribeFocused$1 implements View.OnFocusChangeListener {
    final Subscriber subscriber;
    final OnSubscribeFocused owner;
     OnSubscribeFocused$1(OnSubscribeFocused owner, Subscriber subscriber) {
         this.owner = owner;
         this.subscriber =  subscriber;

     }

     @Override
     public void onFocusChange(View v, boolean flag) {
         this.subscriber.onNext(Boolean.valueOf(this.owner.view.hasFocus()));
     }
}

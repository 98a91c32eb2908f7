/*
 * Unsubscribe action that removes one subscriber's focus listener from the view's shared
 * composite. The composite stays installed on the view for other subscribers.
 */
package com.obvimex.chimp.ui.rx;

import android.view.View;

import rx.functions.Action0;

class OnSubscribeFocused$2 implements Action0 {

    final View.OnFocusChangeListener listener;
    final CompositeOnFocusListener composite;
    final OnSubscribeFocused owner;
    OnSubscribeFocused$2(OnSubscribeFocused owner, CompositeOnFocusListener composite, View.OnFocusChangeListener listener) {
        this.owner = owner;
        this.composite =  composite;
        this.listener =  listener;

    }

    @Override // rx.functions.Action0
    public void call() {
        this.composite.removeListener(listener);
    }
}

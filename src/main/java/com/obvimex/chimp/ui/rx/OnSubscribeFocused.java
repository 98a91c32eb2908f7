/*
 * Observable source of a view's focus state. Each subscription registers a listener on the view's
 * shared CompositeOnFocusListener and emits the current focus at once. It then emits on each
 * change until unsubscription removes the listener on the UI thread.
 */
package com.obvimex.chimp.ui.rx;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;

public class OnSubscribeFocused implements Observable.OnSubscribe<Boolean> {
    final View view;

    public OnSubscribeFocused(View view) {
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        Assertions.assertUiThread();
        // Going through the composite lets several subscriptions watch the same view without
        // replacing each other's listeners.
        CompositeOnFocusListener composite = CompositeOnFocusListener.forView(this.view);
        final View.OnFocusChangeListener listener = new OnSubscribeFocused$1(this, subscriber);

        Subscription stop = AndroidSubscriptions.unsubscribeInUiThread(new OnSubscribeFocused$2(this, composite, listener));

        composite.addListener(listener);

        subscriber.onNext(Boolean.valueOf(view.hasFocus()));
        subscriber.add(stop);
    }
}

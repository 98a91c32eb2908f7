/*
 * Observable source of ExoPlayer errors from an ExoController. Each subscription adds its own
 * listener on the UI thread and removes it when the subscriber unsubscribes. No initial value is
 * emitted, and nothing here ends the stream.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.obvimex.chimp.ui.video.ExoController;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;

public class OnSubscribeExoException implements Observable.OnSubscribe<Exception> {
    final ExoController controller;

    public OnSubscribeExoException(ExoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Subscriber<? super Exception> subscriber) {
        Assertions.assertUiThread();
        final DemoPlayer.Listener listener = new OnSubscribeExoException$1(this, subscriber);

        // unsubscribeInUiThread makes the removal run on the UI thread even when unsubscribe is
        // called from another thread.
        Subscription stop = AndroidSubscriptions.unsubscribeInUiThread(new OnSubscribeExoException$2(this, listener));

        controller.addListener(listener);
        subscriber.add(stop);
    }
}

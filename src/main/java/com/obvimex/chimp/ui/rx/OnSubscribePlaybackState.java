/*
 * Observable source of player state from an ExoController. Each subscription adds a listener that
 * drops repeats and receives the controller's current playWhenReady and playback state at once.
 * Later changes follow until unsubscription removes the listener on the UI thread.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.obvimex.chimp.ui.video.ExoController;
import com.obvimex.chimp.ui.video.PlaybackState;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;

/**
 * Publisher should remove duplicate {play_when_ready, play_state} pairs to prevent redundant
 * notifications.
 */
public class OnSubscribePlaybackState implements Observable.OnSubscribe<PlaybackState> {
    final ExoController controller;

    public OnSubscribePlaybackState(ExoController controller) {
        super();

        this.controller = controller;
    }

    @Override
    public void call(Subscriber<? super PlaybackState> subscriber) {
        // Subscribing from any thread but the UI thread fails this assertion.
        Assertions.assertUiThread();

        DemoPlayer.Listener listener = new OnSubscribePlaybackState$1(this, subscriber);

        Subscription stop = AndroidSubscriptions.unsubscribeInUiThread(new OnSubscribePlaybackState$2(this, listener));

        controller.addListener(listener);
        // Built from the controller's getters, not by the listener, so this first item does not
        // set the listener's lastState.
        subscriber.onNext(new PlaybackState(controller.getPlayWhenReady(), controller.getPlaybackState()));
        subscriber.add(stop);
    }
}

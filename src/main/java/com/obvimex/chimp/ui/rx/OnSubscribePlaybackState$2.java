/*
 * Unsubscribe action that removes one subscriber's playback-state listener from the ExoController.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.exoplayer.demo.player.DemoPlayer;

import rx.functions.Action0;

class OnSubscribePlaybackState$2 implements Action0 {
    final DemoPlayer.Listener listener;
    final OnSubscribePlaybackState owner;
    OnSubscribePlaybackState$2(OnSubscribePlaybackState owner, DemoPlayer.Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override // rx.functions.Action0
    public void call() {
        this.owner.controller.removeListener(listener);
    }
}

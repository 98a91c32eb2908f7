/*
 * Player listener for a single subscriber. It emits a PlaybackState only when the (playWhenReady,
 * playbackState) pair differs from the last pair it emitted. Errors and video size changes are
 * ignored.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.obvimex.chimp.ui.video.PlaybackState;

import rx.Subscriber;

class OnSubscribePlaybackState$1 implements DemoPlayer.Listener {

    final Subscriber subscriber;
    final OnSubscribePlaybackState owner;
    /**
     * Last pair this listener emitted. It is null until the first state change, so that first
     * change is always forwarded.
     */
    PlaybackState lastState;

    OnSubscribePlaybackState$1(OnSubscribePlaybackState owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber =  subscriber;
        this.lastState = null;
    }

    @Override // com.google.android.exoplayer.demo.player.DemoPlayer$Listener
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // Drop duplicates here. Also makes thinking about and testing
        // clients much easier ...
        if (this.lastState == null || this.lastState.playWhenReady != playWhenReady || this.lastState.playbackState != playbackState) {
            // For callbacks (true, 2), (true, 2), (false, 2), the first and third are emitted. The
            // second is dropped because both fields match lastState.
            PlaybackState state = new PlaybackState(playWhenReady, playbackState);
            this.subscriber.onNext(new PlaybackState(playWhenReady, playbackState));
            // Updated only after emitting, so a dropped callback leaves lastState unchanged.
            this.lastState = state;
        }
    }

    @Override // com.google.android.exoplayer.demo.player.DemoPlayer$Listener
    public void onError(Exception e) {

    }

    @Override // com.google.android.exoplayer.demo.player.DemoPlayer$Listener
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}

/*
 * Player listener for a single subscriber that forwards each playback error as an item. Video size
 * and state changes are ignored.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.exoplayer.demo.player.DemoPlayer;

import rx.Subscriber;

class OnSubscribeExoException$1 implements DemoPlayer.Listener {

     final Subscriber subscriber;
    final OnSubscribeExoException owner;
     OnSubscribeExoException$1(OnSubscribeExoException owner, Subscriber subscriber) {
         this.owner = owner;
         this.subscriber =  subscriber;

     }

     @Override // com.google.android.exoplayer.demo.player.DemoPlayer$Listener
     public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
     }

     @Override // com.google.android.exoplayer.demo.player.DemoPlayer$Listener
     public void onStateChanged(boolean playWhenReady, int playbackState) {
     }

     /**
      * Because errors arrive through onNext, the stream stays open after one and later errors
      * still come through.
      */
     @Override // com.google.android.exoplayer.demo.player.DemoPlayer$Listener
     public void onError(Exception err) {
         // Player errors are emitted as items, not as a stream error
         this.subscriber.onNext(err);
     }
}

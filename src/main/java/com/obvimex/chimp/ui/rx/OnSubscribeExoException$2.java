/*
 * Unsubscribe action that removes one subscriber's error listener from the ExoController it was
 * added to.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.exoplayer.demo.player.DemoPlayer;

import rx.functions.Action0;

class OnSubscribeExoException$2 implements Action0 {
     final DemoPlayer.Listener listener;
    final OnSubscribeExoException owner;
     OnSubscribeExoException$2(OnSubscribeExoException owner, DemoPlayer.Listener listener) {
         this.owner = owner;
         this.listener =  listener;

     }

     @Override // rx.functions.Action0
     public void call() {
        this.owner.controller.removeListener(listener);
     }
}

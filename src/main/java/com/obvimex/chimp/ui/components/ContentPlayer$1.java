/*
 * Ties the player view's keep-screen-on flag to whether VIDEO mode is active, and logs each change
 * through Timber.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

import timber.log.Timber;

class ContentPlayer$1 implements Action1 {
    final ContentPlayer player;

    ContentPlayer$1(ContentPlayer player){
        this.player = player;
    }

    @Override
    public void call(Object obj){
        // The cast relies on the observable emitting Boolean values. A null would fail when it is
        // unboxed for setKeepScreenOn.
        applyKeepScreenOn((Boolean) obj);
    }

    public void applyKeepScreenOn(Boolean enable) {
        player.view.setKeepScreenOn(enable);
        Timber.d("ContentPlayer.setKeepScreenOn(%s)", enable);
    }
}

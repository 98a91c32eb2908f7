/*
 * Runs when the buffering timer fires: it drops the named timer subscription and then changes
 * loadingView's visibility, so the loading indicator shows only once buffering outlasts the delay.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

class ThreadTile$3$1 implements Action1 {
    final ThreadTile$3 owner;

    ThreadTile$3$1(ThreadTile$3 bufferingObserver) {
        owner = bufferingObserver;
    }

    public void onDelayElapsed(Long tick) {
        owner.tile.unsubscribe("showLoadingIndicator");
        ViewUtil.setVisibility(owner.tile.loadingView, 0);
    }

    @Override
    public void call(Object obj) {
        onDelayElapsed((Long)obj);
    }
}

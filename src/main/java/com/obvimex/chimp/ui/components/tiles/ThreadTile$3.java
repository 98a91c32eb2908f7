/*
 * Reacts to the video component's buffering flag by starting or cancelling a delayed loading
 * indicator; both paths use the subscription name showLoadingIndicator on the tile.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.util.ViewUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

class ThreadTile$3 implements Action1 {
    final ThreadTile tile;

    ThreadTile$3(ThreadTile threadTile) {
        tile = threadTile;
    }

    public void onVisible(Boolean buffering) {
        if (buffering.booleanValue()) {
            // The loading indicator only appears once buffering has lasted 800 ms
            tile.subscribe("showLoadingIndicator", Observable.timer(800L, TimeUnit.MILLISECONDS), new ThreadTile$3$1(this));
        } else {
            // Cancelling the pending timer first means a buffering spell shorter than the delay,
            // e.g. 500 ms, never shows the indicator.
            tile.unsubscribe("showLoadingIndicator");
            ViewUtil.setVisibility(tile.loadingView, 4);
        }
    }

    @Override
    public void call(Object obj) {
        onVisible((Boolean)obj);
    }
}

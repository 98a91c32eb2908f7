/*
 * Touch handler on the video: each touch event calls the tile's onTap callback with the current
 * capture, but only when both the callback and the capture are set, and the MotionEvent itself is
 * ignored.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class ThreadTile$2 implements Action1 {
    final ThreadTile tile;

    ThreadTile$2(ThreadTile threadTile) {
        tile = threadTile;
    }

    public void onTapEvent(MotionEvent motionEvent) {
        if (tile.onTap.getValue() != null && tile.capture.getValue() != null)
        {
            ((Action1)tile.onTap.getValue()).call(tile.capture.getValue());
        }
    }

    @Override
    public void call(Object obj) {
        onTapEvent((MotionEvent)obj);
    }
}

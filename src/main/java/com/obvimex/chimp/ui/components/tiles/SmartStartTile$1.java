/*
 * Tap listener for SmartStartTile: each touch from the media element or the play button calls
 * logItemTap, and the event is not read.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class SmartStartTile$1 implements Action1 {

    final SmartStartTile tile;



    SmartStartTile$1(SmartStartTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        onTap((MotionEvent)value);
    }


    /** Logs a tap on the tile's item.*/
    public void onTap(MotionEvent t) {
        tile.logItemTap();
    }
}

/*
 * Tap listener for SimpleTile: each touch from the media element calls logItemTap, and the
 * MotionEvent is not read.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class SimpleTile$1 implements Action1 {

    final SimpleTile tile;



    SimpleTile$1(SimpleTile tile) {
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

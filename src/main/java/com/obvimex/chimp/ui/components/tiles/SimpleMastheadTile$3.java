/*
 * Tap listener for the masthead tile: each touch merged from the media element and the play button
 * calls logItemTap, and the event itself is not read.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class SimpleMastheadTile$3 implements Action1 {

    final SimpleMastheadTile tile;



    SimpleMastheadTile$3(SimpleMastheadTile tile) {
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

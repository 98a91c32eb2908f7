/*
 * Forwards each tap on the media element or the description to the tile's logItemTap, ignoring the
 * touch event's details.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class BoxBelowTile$2 implements Action1 {
    
    final BoxBelowTile tile;

    BoxBelowTile$2(BoxBelowTile boxbelowtile) {
        super();
        tile = boxbelowtile;
    }

    @Override
    public void call(Object obj) {
        onTap((MotionEvent) obj);
    }

    public void onTap(MotionEvent motionevent) {
        tile.logItemTap();
    }
}

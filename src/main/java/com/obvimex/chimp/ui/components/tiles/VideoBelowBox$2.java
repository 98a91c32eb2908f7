/*
 * Subscriber for tap events from the video tile's media element and play button; each event only
 * triggers the tile's item-tap logging, and the MotionEvent itself is ignored.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class VideoBelowBox$2 implements Action1 {
    final VideoBelowBox box;

    VideoBelowBox$2(VideoBelowBox box) {
        this.box = box;
    }

    @Override
    public void call(Object value) {
        onTap((MotionEvent) value);
    }

    public void onTap(MotionEvent event) {
        this.box.logItemTap();
    }
}

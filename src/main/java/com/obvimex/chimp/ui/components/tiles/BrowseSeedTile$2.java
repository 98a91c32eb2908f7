/*
 * Logs a watch event on every touch of the video component; the event itself is not inspected and
 * nothing else happens.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class BrowseSeedTile$2 implements Action1 {
    
    final BrowseSeedTile tile;

    BrowseSeedTile$2(BrowseSeedTile browseseedtile) {
        super();
        tile = browseseedtile;
    }

    @Override
    public void call(Object obj) {
        trackWatch((MotionEvent) obj);
    }

    public void trackWatch(MotionEvent motionevent) {
        tile.trackEvent(CaptureBrowseEvents.browse_communitytab_watch);
    }
}

/*
 * Turns allowVideo transitions into playback events. Each boolean in the pair counts as true only
 * when it is non-null and true. False in first and true in second logs a play start and stores the
 * elapsed-realtime timestamp on the tile. True then false logs a play stop with the whole seconds
 * since that timestamp; for example, a start at 10,500 ms and a stop at 13,900 ms gives 3.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.os.SystemClock;
import android.util.Pair;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class BrowseSeedTile$1 implements Action1 {
    
    final BrowseSeedTile tile;

    BrowseSeedTile$1(BrowseSeedTile browseseedtile) {
        super();
        tile = browseseedtile;
    }

    @Override
    public void call(Object obj) {
        trackPlayback((Pair) obj);
    }

    public void trackPlayback(Pair<Boolean, Boolean> pair) {
        int i;
        int j;
        if (pair.first != null && ((Boolean) pair.first).booleanValue()) {
            i = 1;
        } else {
            i = 0;
        }
        if (pair.second != null && ((Boolean) pair.second).booleanValue()) {
            j = 1;
        } else {
            j = 0;
        }
        if (i == 0 && j != 0) {
            tile.trackEvent(CaptureBrowseEvents.browse_communitytab_play_start);
            tile.playStartMillis = SystemClock.elapsedRealtime();
        }
        if (i != 0 && j == 0) {
            // Integer division truncates, so plays shorter than one second report 0.
            long diffSec = (SystemClock.elapsedRealtime() - tile.playStartMillis) / 1000L;
            tile.trackEvent(CaptureBrowseEvents.browse_communitytab_play_stop, ObjectUtil.stringMapOf(new String[] {
                "duration", Long.toString(diffSec)
            }));
        }
    }
}

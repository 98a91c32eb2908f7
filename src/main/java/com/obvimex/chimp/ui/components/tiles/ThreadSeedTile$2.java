/*
 * Turns changes in whether video may play into start and stop tracking events for the seed. It
 * receives pairs of the previous and current values and stores the start time on the tile, so the
 * stop event can report how long playback lasted.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.os.SystemClock;
import android.util.Pair;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class ThreadSeedTile$2 implements Action1 {
    final ThreadSeedTile tile;
    ThreadSeedTile$2(ThreadSeedTile tile) {
        this.tile = tile;
    }
    @Override public void call(Object o) {
        onPlaybackChanged((Pair<Boolean, Boolean>)o);
    }
    public void onPlaybackChanged(final Pair<Boolean, Boolean> pair) {
        // A null on either side of the pair counts as false.
        boolean prevVis = pair.first != null && pair.first;
        boolean newVis = pair.second != null && pair.second;
        if (!prevVis && newVis) {
            tile.trackEvent(CaptureBrowseEvents.browse_playback_seed_play_start);
            tile.playStartTime = SystemClock.elapsedRealtime();
        }
        if (prevVis && !newVis) {
            // Elapsed time in whole seconds, truncated; e.g. a start at 10,000 ms and a stop at
            // 12,700 ms gives a duration of 2.
            long duration = (SystemClock.elapsedRealtime() - tile.playStartTime) / 1000;
            tile.trackEvent(CaptureBrowseEvents.browse_playback_seed_play_stop,
                ObjectUtil.stringMapOf("duration", Long.toString(duration)));
        }
    }
}

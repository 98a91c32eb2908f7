/*
 * Handles a like tap by logging the event and subscribing to an up vote on the captured seed
 * through captureVoteStore.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.CaptureVote;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class BrowseSeedTile$4 implements Action1 {
    
    final BrowseSeedTile tile;
    
    final CaptureSeed seed;

    BrowseSeedTile$4(BrowseSeedTile browseseedtile, CaptureSeed captureseed) {
        super();
        tile = browseseedtile;
        seed = captureseed;
    }

    @Override
    public void call(Object obj) {
        trackLike((MotionEvent) obj);
    }

    public void trackLike(MotionEvent motionevent) {
        tile.trackEvent(CaptureBrowseEvents.browse_communitytab_like);
        // The subscription key includes the current elapsed-realtime milliseconds, so each tap
        // gets its own key; two taps within the same millisecond would share one.
        Long long1 = Long.valueOf(SystemClock.elapsedRealtime());
        tile.subscribe(String.format("upvote|%s", long1), tile.captureVoteStore.vote(seed, CaptureVote.Type.up));
    }
}

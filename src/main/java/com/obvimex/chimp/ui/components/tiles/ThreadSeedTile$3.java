/*
 * Handles a touch on the like button by casting an up vote on the seed, with ThreadSeedTile$3$1
 * tracking the like once the vote observable emits.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.CaptureVote;

import rx.functions.Action1;

class ThreadSeedTile$3 implements Action1 {
    final ThreadSeedTile tile;
    final CaptureSeed seed;
    ThreadSeedTile$3(ThreadSeedTile tile, CaptureSeed seed) {
        this.tile = tile;
        this.seed = seed;
    }
    @Override public void call(Object o) {
        onLikeClicked((MotionEvent)o);
    }
    public void onLikeClicked(MotionEvent motionEvent) {
        // The subscription key includes the current elapsed time, so each tap uses a distinct key,
        // unlike the fixed keys the tile uses elsewhere.
        tile.subscribe(String.format("upvote|%s", SystemClock.elapsedRealtime()),
                tile.captureVoteStore.vote(seed, CaptureVote.Type.up), new ThreadSeedTile$3$1(this));
    }
}

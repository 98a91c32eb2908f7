/*
 * Handles a touch on the comment button by posting a comments link for this seed's id to the
 * tile's event store, instead of opening a screen directly.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.ui.model.links.CaptureCommentsLink;

import rx.functions.Action1;

class ThreadSeedTile$6 implements Action1 {
    final ThreadSeedTile tile;
    final CaptureSeed seed;
    ThreadSeedTile$6(ThreadSeedTile tile, CaptureSeed seed) {
        this.tile = tile;
        this.seed = seed;
    }
    @Override public void call(Object o) {
        onCommentClicked((MotionEvent)o);
    }
    public void onCommentClicked(MotionEvent motionEvent) {
        tile.eventStore.post(CaptureCommentsLink.create("seed", seed.id));
    }
}

/*
 * Refreshes the tile's comment and like counters each time the seed's up-vote count is emitted;
 * the comment count is read from the seed captured at bind time, not from the emission.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class ThreadSeedTile$1 implements Action1 {
    final ThreadSeedTile tile;
    final CaptureSeed seed;
    ThreadSeedTile$1(ThreadSeedTile tile, CaptureSeed seed) {
        this.tile = tile;
        this.seed = seed;
    }
    @Override public void call(Object o) {
        updateCounts((Integer)o);
    }
    public void updateCounts(Integer count) {
        tile.commentCount.textProp.set(VesselTextUtil.formatCount(seed.commentCount));
        // A count of zero or less hides the label instead of showing "0".
        tile.commentCount.setGone(seed.commentCount <= 0);
        // A null emission is treated as zero, so the like label is then hidden.
        count = count == null ? 0 : count;
        tile.likeCount.textProp.set(VesselTextUtil.formatCount(count));
        tile.likeCount.setGone(count <= 0);
    }
}

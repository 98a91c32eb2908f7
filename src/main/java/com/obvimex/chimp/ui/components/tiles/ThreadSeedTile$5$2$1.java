/*
 * Confirmed report action: casts an inappropriate vote on the seed under the "reportSeed" key,
 * then backs out of the screen at once instead of waiting for the vote result.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureVote;

import rx.functions.Action0;

class ThreadSeedTile$5$2$1 implements Action0 {
    final ThreadSeedTile$5$2 outer;
    ThreadSeedTile$5$2$1(ThreadSeedTile$5$2 outer) {
        this.outer = outer;
    }
    @Override public void call() {
        outer.outer.tile.subscribe("reportSeed", outer.outer.tile.captureVoteStore.vote(outer.outer.seed, CaptureVote.Type.inappropriate));
        outer.outer.tile.getActivity().onBackPressed();
    }
}

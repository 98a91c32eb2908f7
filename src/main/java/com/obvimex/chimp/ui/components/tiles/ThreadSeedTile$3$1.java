/*
 * Runs when a like vote completes and sends the like tracking event for the seed held by the
 * enclosing like handler; the vote's Boolean result is not examined.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class ThreadSeedTile$3$1 implements Action1 {
    final ThreadSeedTile$3 outer;
    ThreadSeedTile$3$1(ThreadSeedTile$3 outer) {
        this.outer = outer;
    }
    @Override public void call(Object o) {
        onVoteComplete((Boolean)o);
    }
    public void onVoteComplete(Boolean aBoolean) {
        ThreadSeedTile.sendTileEvent(outer.tile, CaptureBrowseEvents.browse_communitytab_like, outer.seed);
    }
}

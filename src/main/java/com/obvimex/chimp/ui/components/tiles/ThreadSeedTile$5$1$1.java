/*
 * Confirmed delete action: starts deleting the seed under the "deleteSeed" key, then leaves the
 * screen with a back press without waiting for the delete to finish.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action0;

class ThreadSeedTile$5$1$1 implements Action0 {
    final ThreadSeedTile$5$1 outer;
    ThreadSeedTile$5$1$1(ThreadSeedTile$5$1 outer) {
        this.outer = outer;
    }
    @Override public void call() {
        outer.outer.tile.subscribe("deleteSeed", outer.outer.tile.captureQueryStore.deleteSeed(outer.outer.seed));
        outer.outer.tile.getActivity().onBackPressed();
    }
}

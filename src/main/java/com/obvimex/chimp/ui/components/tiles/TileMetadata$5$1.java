/*
 * Posts each IntentLink it receives to the event store of the TileMetadata reached through its
 * parent.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.ui.model.links.IntentLink;

import rx.functions.Action1;

class TileMetadata$5$1 implements Action1 {
    final  TileMetadata$5 parent;

    TileMetadata$5$1(final TileMetadata$5 parent) {
        this.parent = parent;
    }

    public  void call(final Object o) {
        // The cast throws ClassCastException for any value that is not an IntentLink.
        recordLink((IntentLink)o);
    }

    public  void recordLink(final IntentLink intentLink) {
        ((TileMetadata)this.parent.owner).eventStore.post(intentLink);
    }
}

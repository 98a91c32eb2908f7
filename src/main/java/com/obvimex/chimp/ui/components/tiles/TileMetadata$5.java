/*
 * Handles an item paired with a touch event. It looks up the link for the item's display
 * collection and subscribes under the key "channelRedirect" with a handler that posts the
 * resulting link. The touch event itself is not read.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action2;

class TileMetadata$5 implements Action2<Item, MotionEvent> {
    final  TileMetadata owner;

    TileMetadata$5(final TileMetadata tileMetadata) {
        this.owner = tileMetadata;
    }

    @Override
    public  void call(final Item item, final MotionEvent motionEvent) {
        this.owner.subscribe("channelRedirect", this.owner.linkStore.observeItemLink(item.getDisplayCollection()), new TileMetadata$5$1(this));
    }
}

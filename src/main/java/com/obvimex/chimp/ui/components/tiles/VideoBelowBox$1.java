/*
 * Subscriber for the tile's item stream: each emitted Item is pushed into the media element, badge
 * and metadata children held by the VideoBelowBox it was created for.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class VideoBelowBox$1 implements Action1 {
    final VideoBelowBox box;

    VideoBelowBox$1(VideoBelowBox box) {
        this.box = box;
    }

    @Override
    public void call(Object value) {
        updateItem((Item) value);
    }

    public void updateItem(Item item) {
        this.box.mediaElement.scaleToDisplay.set(Boolean.valueOf(true));
        this.box.mediaElement.asset.set(item.getTileAsset());
        this.box.badge.item.set(item);
        this.box.metadata.item.set(item);
    }
}

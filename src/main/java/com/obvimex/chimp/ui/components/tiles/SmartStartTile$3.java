/*
 * Item listener for SmartStartTile: each item value sends its tile asset to the media element and
 * the whole item to the TileTitle.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class SmartStartTile$3 implements Action1 {

    final SmartStartTile tile;



    SmartStartTile$3(SmartStartTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        onItemChanged((Item)value);
    }


    /** Passes the item to the media element and the title.*/
    public void onItemChanged(Item i) {
        tile.mediaElement.asset.setValue(i.getTileAsset());
        tile.title.item.setValue(i);
    }
}

/*
 * Item listener for the masthead tile: each item value sends its tile asset to the media element
 * and the whole item to the metadata component.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class SimpleMastheadTile$4 implements Action1 {

    final SimpleMastheadTile tile;



    SimpleMastheadTile$4(SimpleMastheadTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        onItemChanged((Item)value);
    }


    /** Passes the item to the media element and the metadata.*/
    public void onItemChanged(Item i) {
        tile.mediaElement.asset.setValue(i.getTileAsset());
        tile.metadata.item.setValue(i);
    }
}

/*
 * Item listener that sets the media asset and the title text from the item; a null item is
 * skipped, so the previous asset and title stay shown.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class SimpleTile$2 implements Action1 {

    final SimpleTile tile;



    SimpleTile$2(SimpleTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        onItemChanged((Item)value);
    }


    /** Passes the item's tile asset and title to the child components.*/
    public void onItemChanged(Item i) {
        if (i != null) {
            tile.mediaElement.asset.setValue(i.getTileAsset());
            tile.title.textProp.setValue(i.title);
        }
    }
}

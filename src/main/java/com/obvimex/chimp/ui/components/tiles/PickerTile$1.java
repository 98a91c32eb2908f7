package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

/**
 * Subscriber for the picker tile's item; casts each value to Item.
 */
class PickerTile$1 implements Action1 {

    final PickerTile tile;



    PickerTile$1(PickerTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        bindItem((Item)value);
    }


    /** Shows the item's tile asset, or clears it when there is no item.*/
    public void bindItem(Item i) {
        // A null item clears the asset so a reused tile does not keep showing the previous item's
        // image.
        if (i != null) {
            tile.mediaElement.asset.setValue(i.getTileAsset());
        } else {
            tile.mediaElement.asset.setValue(null);
        }
    }
}

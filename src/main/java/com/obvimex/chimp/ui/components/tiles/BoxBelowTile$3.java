/*
 * Pushes a newly bound item into the tile's children: the media element gets the item's tile asset
 * with display scaling on, the follow button gets the item, and the description shows the item's
 * short description.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class BoxBelowTile$3 implements Action1 {
    
    final BoxBelowTile tile;

    BoxBelowTile$3(BoxBelowTile boxbelowtile) {
        super();
        tile = boxbelowtile;
    }

    @Override
    public void call(Object obj) {
        bindItem((Item) obj);
    }

    public void bindItem(Item item) {
        tile.mediaElement.scaleToDisplay.setValue(true);
        tile.mediaElement.asset.setValue(item.getTileAsset());
        tile.followButton.item.setValue(item);
        tile.description.description.setValue(item.shortDescription);
    }
}

/*
 * Applies a new tile size. The size's horizontal padding is converted from dp to pixels and used
 * as the description's margins and the follow button's horizontal margin, and the size itself goes
 * to the description.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class BoxBelowTile$1 implements Action1 {
    
    final BoxBelowTile tile;

    BoxBelowTile$1(BoxBelowTile boxbelowtile) {
        super();
        tile = boxbelowtile;
    }

    @Override
    public void call(Object obj) {
        applySize((TileSize) obj);
    }

    public void applySize(TileSize tilesize) {
        int i = tile.dpToPixels(tilesize.values.horizontalPadding);
        tile.description.tileSize.setValue(tilesize);
        tile.description.setMargins(i);
        tile.followButton.setHorizontalMargin(i);
    }
}

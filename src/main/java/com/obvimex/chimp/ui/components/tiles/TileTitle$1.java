/*
 * Applies a tile size to the owning TileTitle. It sets the text size in sp and the title
 * line-spacing multiplier straight from the size's values, with no dp conversion.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class TileTitle$1 implements Action1 {
    final  TileTitle owner;

    TileTitle$1(final TileTitle tileTitle) {
        this.owner = tileTitle;
    }

    public  void call(final Object o) {
        applySize((TileSize)o);
    }

    public  void applySize(final TileSize tileSize) {
        this.owner.setTextSizeSp(tileSize.values.textSize);
        this.owner.setLineSpacingMultiplier(tileSize.values.titleLineSpacing);
    }
}

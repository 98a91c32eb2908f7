/*
 * Each time the tileSize prop emits, applies the badge text size, in sp, that the tile size
 * defines.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class TileBadge$2 implements Action1 {
    final TileBadge badge;

    TileBadge$2(TileBadge tileBadge) {
        badge = tileBadge;
    }

    public void onSizeChanged(TileSize tileSize) {
        badge.setTextSizeSp(tileSize.values.badgeTextSize);
    }

    @Override
    public void call(Object obj) {
        onSizeChanged((TileSize)obj);
    }
}

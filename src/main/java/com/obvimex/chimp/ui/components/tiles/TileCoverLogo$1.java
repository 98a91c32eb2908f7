/*
 * On each tile size, sets the logo's lineSpacing prop to that size's coverLogoSize, converted from
 * dp to pixels.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class TileCoverLogo$1 implements Action1 {
    final TileCoverLogo logo;

    TileCoverLogo$1(TileCoverLogo coverLogo) {
        logo = coverLogo;
    }

    public void onSizeChanged(TileSize tileSize) {
        logo.lineSpacing.setValue(logo.dpToPixels(tileSize.values.coverLogoSize));
    }

    @Override
    public void call(Object obj) {
        onSizeChanged((TileSize)obj);
    }
}

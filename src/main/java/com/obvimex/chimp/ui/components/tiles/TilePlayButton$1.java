/*
 * Converts the play icon size of the emitted tile size from dp to pixels and stores it in the
 * lineSpacing prop of the owning TilePlayButton.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class TilePlayButton$1 implements Action1 {
    final  TilePlayButton owner;

    TilePlayButton$1(final TilePlayButton tilePlayButton) {
        this.owner = tilePlayButton;
    }

    public  void call(final Object o) {
        applySize((TileSize)o);
    }

    public  void applySize(final TileSize tileSize) {
        this.owner.lineSpacing.setValue(this.owner.dpToPixels(tileSize.values.playIconSize));
    }
}

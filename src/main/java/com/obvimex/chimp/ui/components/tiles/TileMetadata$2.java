/*
 * Applies a TileSize to the children of the owning TileMetadata. Margins are converted from dp to
 * pixels, while text sizes and line spacing are passed on unchanged. The children must already be
 * assigned, otherwise the first access to a null field throws.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class TileMetadata$2 implements Action1 {
    final  TileMetadata owner;

    TileMetadata$2(final TileMetadata tileMetadata) {
        this.owner = tileMetadata;
    }

    public  void call(final Object o) {
        applySize((TileSize)o);
    }

    public  void applySize(final TileSize tileSize) {
        this.owner.title.setRightMargin(this.owner.dpToPixels(tileSize.values.titleRightMargin));
        // The title receives the whole size through its own prop, so it restyles itself as well as
        // taking this margin.
        this.owner.title.tileSize.setValue(tileSize);
        this.owner.timestamp.setRightMargin(this.owner.dpToPixels(tileSize.values.timestampRightMargin));
        this.owner.timestamp.setTextSizeSp(tileSize.values.timestampTextSize);
        this.owner.timestamp.setLineSpacingMultiplier(tileSize.values.timestampLineSpacing);
        this.owner.logo.setRightMargin(this.owner.dpToPixels(tileSize.values.logoRightMargin));
        // The collection text reuses the logo's right margin, so whichever of the two is visible
        // keeps the same right edge.
        this.owner.collectionText.setRightMargin(this.owner.dpToPixels(tileSize.values.logoRightMargin));
        this.owner.collectionText.setTextSizeSp(tileSize.values.textSize);
        this.owner.watermark.setRightMargin(this.owner.dpToPixels(tileSize.values.watermarkRightMargin));
    }
}

/*
 * Copies the height of each emitted Size onto the watermark height prop of the owning
 * TileMetadata, so the watermark follows every reported height.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.core.Size;

import rx.functions.Action1;

class TileMetadata$3 implements Action1 {
    final  TileMetadata owner;

    TileMetadata$3(final TileMetadata tileMetadata) {
        this.owner = tileMetadata;
    }

    public  void call(final Object o) {
        applySizeValue((Size)o);
    }

    public  void applySizeValue(final Size size) {
        this.owner.watermark.heightProp.setValue(size.height);
    }
}

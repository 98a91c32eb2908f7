/*
 * Lists three tile sizes, each tied to the TileSizeValues bundle from which components read
 * margins, text sizes and spacing.
 */
package com.obvimex.chimp.ui.components.tiles;

public enum TileSize
{
    SMALL(TileSizeValues.SMALL),
    MEDIUM(TileSizeValues.MEDIUM),
    LARGE(TileSizeValues.LARGE);

    public final TileSizeValues values;

    private TileSize(final TileSizeValues values) {
        this.values = values;
    }
}

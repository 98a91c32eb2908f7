/*
 * Runs for each TileSize value from observeTileSize, converting dp values to pixels and pushing
 * margins, text size and the size itself to the masthead tile's children.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class SimpleMastheadTile$2 implements Action1 {

    final SimpleMastheadTile tile;



    SimpleMastheadTile$2(SimpleMastheadTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        updateSize((TileSize)value);
    }


    /** Applies the margins and sizes of the tile size to the child components.*/
    public void updateSize(TileSize s) {
        // One converted margin is shared as the left margin of the line, title and follow button
        // and as the top margin of the metadata and play button; only lineMargin and followMargin
        // are converted separately, and titleTextSize goes to the title as sp without conversion.
        int rM = tile.dpToPixels(s.values.margin);
        tile.mastheadLine.setRightMargin(tile.dpToPixels(s.values.lineMargin));
        tile.mastheadLine.setLeftMargin(rM);
        tile.title.setLeftMargin(rM);
        tile.title.setTextSizeSp(s.values.titleTextSize);
        tile.metadata.setTopMargin(rM);
        tile.metadata.tileSize.setValue(s);
        tile.playButton.setTopMargin(rM);
        tile.playButton.tileSize.setValue(s);
        tile.followButton.setRightMargin(tile.dpToPixels(s.values.followMargin));
        tile.followButton.setLeftMargin(rM);
    }
}

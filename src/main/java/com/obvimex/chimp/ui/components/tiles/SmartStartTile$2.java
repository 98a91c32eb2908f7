package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

/**
 * Subscriber for the SmartStartTile's size.
 */
class SmartStartTile$2 implements Action1 {

    final SmartStartTile tile;



    SmartStartTile$2(SmartStartTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        updateSize((TileSize)value);
    }


    /** Applies the margin and the tile size to the title and the play button.*/
    public void updateSize(TileSize s) {
        // One pixel margin shared by the title and the play button, which also get the full size
        // to size themselves.
        int rM = tile.dpToPixels(s.values.margin);
        tile.title.setTopMargin(rM);
        tile.title.tileSize.setValue(s);
        tile.playButton.setTopMargin(rM);
        tile.playButton.tileSize.setValue(s);
    }
}

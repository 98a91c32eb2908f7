/*
 * Applies a TileSize to a CoverMastheadTile: it converts the margins from dp to pixels and passes
 * the size on to the child components.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class CoverMastheadTile$2 implements  Action1<TileSize>{
  final CoverMastheadTile tile;

  CoverMastheadTile$2(CoverMastheadTile tile) {
    this.tile = tile;
  }

  @Override
  public void call(TileSize tileSize) {
    applySize(tileSize);
  }

  private void applySize(TileSize tileSize) {
    // One side margin, converted once, is reused as the masthead's and logo's left margin and as
    // the top margin of metadata and the play button.
    int sideMargin = tile.dpToPixels(tileSize.values.margin);
    // Only the masthead's right margin uses the separate endMargin value.
    tile.mastheadView.setRightMargin(tile.dpToPixels(tileSize.values.endMargin));
    tile.mastheadView.setLeftMargin(sideMargin);
    tile.coverLogo.setLeftMargin(sideMargin);
    tile.coverLogo.tileSize.set(tileSize);
    tile.metadata.setTopMargin(sideMargin);
    tile.metadata.tileSize.set(tileSize);
    tile.playButton.setTopMargin(sideMargin);
    tile.playButton.tileSize.set(tileSize);
  }
}

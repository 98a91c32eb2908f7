/*
 * Applies the top gap as top padding and keeps the other three sides. Turning off clip-to-padding
 * lets items draw through the gap when scrolled instead of being cut at it.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class TileGrid$6 implements Action1<Integer> {

  final TileGrid grid;

  TileGrid$6(TileGrid grid) {
    this.grid = grid;
  }

  @Override public void call(Integer topGap) {
    grid.view.setPadding(grid.view.getPaddingLeft(), topGap, grid.view.getPaddingRight(), grid.view.getPaddingBottom());
    grid.view.setClipToPadding(false);
  }
}

/*
 * Maps the orientation prop onto the layout manager. VERTICAL selects vertical layout, and any
 * other value, here HORIZONTAL, selects horizontal layout.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.GridLayoutManager;

import rx.functions.Action1;

class TileGrid$5 implements Action1<TileGrid$Orientation> {

  final TileGrid grid;

  TileGrid$5(TileGrid grid) {
    this.grid = grid;
  }

  @Override public void call(TileGrid$Orientation orientation) {
    grid.layoutManager.setOrientation(orientation == TileGrid$Orientation.VERTICAL ? GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL);
  }
}

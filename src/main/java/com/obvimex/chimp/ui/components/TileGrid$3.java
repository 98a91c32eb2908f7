/*
 * Passes the active flag to ImageUtil.setLoading for the grid's recycler view each time the active
 * prop emits.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.util.ImageUtil;

import rx.functions.Action1;

class TileGrid$3 implements Action1<Boolean> {

  final TileGrid grid;

  TileGrid$3(TileGrid grid) {
    this.grid = grid;
  }

  @Override public void call(Boolean active) {
    ImageUtil.setLoading(grid.view, active);
  }
}

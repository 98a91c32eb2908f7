/*
 * Gives header rows the full span count so a header fills a whole line of the grid. Every other
 * item takes one span.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.GridLayoutManager;

import com.obvimex.chimp.ui.adapters.components.HeaderComponentBinder;

class TileGrid$1 extends GridLayoutManager.SpanSizeLookup {

  final TileGrid grid;

  TileGrid$1(TileGrid grid) {
    this.grid = grid;
  }

  @Override public int getSpanSize(int position) {
    return (grid.componentGroup.getBinder(position) instanceof HeaderComponentBinder) ? grid.layoutManager.getSpanCount() : 1;
  }
}

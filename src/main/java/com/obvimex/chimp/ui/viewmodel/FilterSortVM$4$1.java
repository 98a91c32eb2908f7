/*
 * Fills one overlay tile. It sets the tile's aspect ratio to the fixed value 1.0666667, the same
 * for every overlay tile, and then sets the item.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.components.tiles.OverlayTile;

import rx.functions.Action2;

class FilterSortVM$4$1 implements Action2<OverlayTile, Item> {
  final FilterSortVM$4 parent;

  FilterSortVM$4$1(FilterSortVM$4 o) {
    parent = o;
  }

  @Override
  public void call(OverlayTile tile, Item item) {
    tile.aspectRatio.set(1.0666667F);
    tile.item.set(item);
  }
}

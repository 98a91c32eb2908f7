/*
 * Passes each result of loadSmartStartItem into the smart start tile's item prop. That result is
 * the item's newest video, or null when none is found.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class FeaturedMastheadTile$4 implements Action1<Item> {

  final FeaturedMastheadTile tile;

  FeaturedMastheadTile$4(FeaturedMastheadTile tile)
  {
    super();
    this.tile = tile;
  }

  public void call(Item item)
  {
    bindSmartStartItem(item);
  }

  public void bindSmartStartItem(Item item)
  {
    tile.smartStartTile.item.setValue(item);
  }
}

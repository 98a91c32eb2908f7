/*
 * Static binder that places an Item into a FeaturedMastheadTile's item prop, which drives both of
 * the tile's subscriptions.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action2;

final class FeaturedMastheadTile$1 implements Action2<FeaturedMastheadTile, Item> {

  FeaturedMastheadTile$1()
  {
    super();
  }

  @Override
  public void call(FeaturedMastheadTile featuredmastheadtile, Item item)
  {
    featuredmastheadtile.item.setValue(item);
  }
}

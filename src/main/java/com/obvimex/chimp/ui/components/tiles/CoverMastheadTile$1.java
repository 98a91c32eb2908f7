/*
 * Static binder that puts an Item into a CoverMastheadTile's item property.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action2;

final class CoverMastheadTile$1 implements Action2<CoverMastheadTile, Item> {
  @Override
  public void call(CoverMastheadTile tile, Item item) {
    // Only sets the property; the subscription in CoverMastheadTile.onBind then pushes the item on
    // to media and metadata.
    tile.item.set(item);
  }
}

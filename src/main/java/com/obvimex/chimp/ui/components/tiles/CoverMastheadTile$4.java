/*
 * Shows a newly set Item on a CoverMastheadTile by passing it to the media element and the
 * metadata.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class CoverMastheadTile$4 implements Action1<Item>{
  final CoverMastheadTile tile;

  CoverMastheadTile$4(CoverMastheadTile tile) {
    this.tile = tile;
  }

  @Override
  public void call(Item item) {
    bindItem(item);
  }

  private void bindItem(Item item) {
    // The media shows the item's tile asset, not the item itself.
    tile.media.asset.set(item.getTileAsset());
    tile.metadata.item.set(item);
  }
}

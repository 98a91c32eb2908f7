/*
 * Binds an emitted Item into the masthead's children. For a non-null item, it sets the media
 * asset, the overlay image looked up by overlayAsset, and the follow button's item. A null item
 * only clears the notification button, so the other children keep showing the previous item.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class FeaturedMastheadTile$3 implements Action1<Item> {

  final FeaturedMastheadTile tile;

  FeaturedMastheadTile$3(FeaturedMastheadTile tile)
  {
    super();
    this.tile = tile;
  }

  public void call(Item item)
  {
    bindItem(item);
  }

  public void bindItem(Item item)
  {
    if(item != null)
    {
      // Hero asset, falling back to the tile asset
      Asset heroAsset = item.getHeroAsset();
      Asset asset = heroAsset;
      if(heroAsset == null)
        asset = item.getTileAsset();
      tile.mediaElement.asset.setValue(asset);
      // The overlay is found among the item's own assets by its id.
      Asset overlayAsset = item.getAssetById(item.overlayAsset);
      tile.assetImage.asset.setValue(overlayAsset);
      tile.followButton.item.setValue(item);
    }
    // Runs for null as well, unlike the three assignments above.
    tile.notificationButton.item.setValue(item);
  }
}

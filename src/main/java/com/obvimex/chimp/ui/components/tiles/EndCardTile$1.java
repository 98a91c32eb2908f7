/*
 * Fills the end card from a CaptureSeed each time the tile's seed prop emits: a dimmed thumbnail
 * with the placeholder colour, the title, the username, and the avatar's photo and name.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class EndCardTile$1 implements Action1<CaptureSeed> {

  final EndCardTile tile;

  EndCardTile$1(EndCardTile tile)
  {
    super();
    this.tile = tile;
  }

  public void call(CaptureSeed seed)
  {
    bindSeed(seed);
  }

  public void bindSeed(CaptureSeed seed)
  {
    // Expects a non-null seed. With a thumbnail of "t?x=1" the source becomes
    // "t?x=1&brightness=0.5&op=brightness".
    tile.cardImage.source.setValue(EndCardTile.brightnessUrlFor(tile, seed.thumbnail, 0.5D));
    tile.cardImage.placeholderColor.setValue(Integer.valueOf(tile.getColor(R.color.vessel_placeholder)));
    tile.titleText.setText(seed.title);
    tile.usernameText.setText(seed.username);
    tile.avatar.avatarUrl.setValue(seed.userPhoto);
    tile.avatar.name.setValue(seed.username);
  }
}

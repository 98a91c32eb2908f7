package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

import com.obvimex.chimp.ui.components.FollowButton;
import com.obvimex.chimp.ui.components.MediaElement;

import rx.Observable;

/**
 * A large tapable view that displays a clickable item.
 * Has a box right below it that contains the item's description.
 */
public class BoxBelowTile extends BaseTile<RelativeLayout> {

  MediaElement mediaElement;
  FollowButton followButton;
  TileDescription description;

  /**
   * The description is limited to three lines under the tile.
   */
  @Override protected void onInit() {
    super.onInit();

    description.maxLines.setValue(3);
  }

  @Override protected void onBind() {
    super.onBind();

    // Re-applies paddings whenever the size class changes.
    subscribeOnce("tileSize", observeTileSize(), new BoxBelowTile$1(this));

    // Taps on either the media or the description open the item.
    subscribeOnce("tap", Observable.merge(mediaElement.touches(), description.touches()), new BoxBelowTile$2(this));

    subscribeOnce("item", this.item.observe(), new BoxBelowTile$3(this));
  }
}

/*
 * Cover-style tile with a masthead, logo, play button, media and metadata. When bound, it
 * subscribes to tile-size changes to set margins and sizes, to taps on the media or play button to
 * log them, and to its item property to show the item. itemBinder offers a shared way for outside
 * code to set the item.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.components.JustView;
import com.obvimex.chimp.ui.components.MediaElement;

import rx.Observable;
import rx.functions.Action2;

public class CoverMastheadTile extends BaseTile<RelativeLayout> {
  /**
   * Static and shared by every tile.
   */
  public static Action2<CoverMastheadTile, Item> itemBinder = new CoverMastheadTile$1();

  JustView mastheadView;
  TilePlayButton playButton;
  TileCoverLogo coverLogo;
  MediaElement media;
  TileMetadata metadata;

  @Override protected void onBind() {
    super.onBind();
    subscribeOnce("tileSize", observeTileSize(), new CoverMastheadTile$2(this));
    // Merging the two touch streams sends a tap on either the media or the play button to the same
    // handler.
    subscribeOnce("tap", Observable.merge(media.touches(), playButton.touches()), new CoverMastheadTile$3(this));
    subscribeOnce("item", item.observe(), new CoverMastheadTile$4(this));
  }
}

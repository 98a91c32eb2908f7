/*
 * Masthead tile that shows an item's media, overlay image, follow and notification buttons, and a
 * smart start tile for the item's newest video. onBind makes two subscriptions. The item prop
 * feeds FeaturedMastheadTile$3, which fills the children. loadSmartStartItem runs a query for each
 * item through the injected queryStore and feeds FeaturedMastheadTile$4. The child fields and
 * queryStore must be set before onBind runs.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.ui.components.AssetImage;
import com.obvimex.chimp.ui.components.FollowButton;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.NotificationButton;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

public class FeaturedMastheadTile extends BaseTile<RelativeLayout> {

  MediaElement mediaElement;
  AssetImage assetImage;
  FollowButton followButton;
  NotificationButton notificationButton;
  SmartStartTile smartStartTile;

  @Inject QueryStore queryStore;

  /**
   * Shared by all tiles. It only sets the given tile's item prop.
   */
  public static Action2<FeaturedMastheadTile, Item> itemBinder = new FeaturedMastheadTile$1();

  // Load the newest video under the item
  private Observable<Item> loadSmartStartItem() {
    // switchMap drops the previous item's query when a new item arrives, so a slow older result
    // cannot replace a newer one.
    return item.observe().switchMap(new FeaturedMastheadTile$2(this));
  }

  @Override
  protected void onBind() {
    super.onBind();

    subscribeOnce("item", this.item.observable(), new FeaturedMastheadTile$3(this));

    subscribeOnce("smartStartItem", loadSmartStartItem(), new FeaturedMastheadTile$4(this));
  }

}

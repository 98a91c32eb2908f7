/*
 * Presents the metadata strip of a tile: a vertical, bottom-aligned layout with a title, a
 * collection logo or collection text, a timestamp and a watermark. The stores are injected, and
 * the five children are assigned when the host view inflates its layout. After that, the item and
 * tileSize props drive everything. onBind subscribes to them, so each new tile size restyles the
 * children and each new item rebinds the title, collection, timestamp and watermark. A touch on
 * the logo looks up the display collection's link and posts it to the event store.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.WatermarkComponent;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import javax.inject.Inject;

import rx.Observable;

public class TileMetadata extends Component<LinearLayout> {

  @Inject AppStore appStore;
  /**
   * These children are assigned by TileMetadataView.init from the inflated layout, not injected,
   * and they are null until then.
   */
  TileTitle title;
  TileLogo logo;
  VesselText timestamp;
  VesselText collectionText;

  public WatermarkComponent watermark;

  @Inject LinkStore linkStore;

  public final Prop<Item> item = new Prop<>();
  /**
   * Starts at SMALL, the same default that TileTitle and TilePlayButton use.
   */
  public final Prop<TileSize> tileSize = new Prop<>(TileSize.SMALL);

  @Override
  protected void onInit() {

    super.onInit();

    view.setOrientation(LinearLayout.VERTICAL);
    view.setVerticalGravity(Gravity.BOTTOM);

  }

  // Emits the item's video while its partner has a tile, otherwise null.
  protected Observable<Video> observeWatermarkVideo() {
    return item.observable()
        .switchMap((item) -> {
          if (item != null && item.isVideo() && item.externalPartnerName != null) {
            return appStore.observePartner(item.externalPartnerName)
                .map((partner) -> {
                  if (partner != null && partner.tile != null) {
                    return item.asVideo();
                  }
                  return null;
                });
          }
          return Observable.just((Video) null);
        });
  }

  @Override
  protected void onBind() {

    super.onBind();

    // Applies to the shared watermark child, and is set again on every bind.
    watermark.tileMode = true;

    subscribeOnce(
        "tileSize",
        tileSize.observe(),
        tileSize -> {
          title.setRightMargin(dpToPixels(tileSize.values.titleRightMargin));
          title.tileSize.setValue(tileSize);

          timestamp.setRightMargin(dpToPixels(tileSize.values.timestampRightMargin));
          timestamp.setTextSizeSp(tileSize.values.timestampTextSize);
          timestamp.setLineSpacingMultiplier(tileSize.values.timestampLineSpacing);

          logo.setRightMargin(dpToPixels(tileSize.values.logoRightMargin));

          collectionText.setRightMargin(dpToPixels(tileSize.values.logoRightMargin));
          collectionText.setTextSizeSp(tileSize.values.textSize);

          watermark.setRightMargin(dpToPixels(tileSize.values.watermarkRightMargin));
        }
    );

    subscribeOnce(
        "size",
        sizes(),
        size -> watermark.heightProp.setValue(size.height)
    );

    subscribeOnce(
        "item",
        item.observe(),
        item -> {

          // Like the tile size, the item is passed on to the title, which builds its own text from
          // it.
          title.item.setValue(item);

          // The item is dereferenced without a null check, so this subscription expects a non-null
          // item.
          final Item collection = item.getDisplayCollection();
          final Asset overlayAsset = collection != null ? collection.getAssetById(collection.overlayAsset) : null;
          if (overlayAsset == null) {

            logo.setVisibility(View.GONE);

            collectionText.setVisibility(View.VISIBLE);

            // Example: a collection titled "Top Picks" with no overlay asset shows "TOP PICKS". A
            // collection with no title shows an empty string.
            if (collection != null && collection.title != null) {
              collectionText.textProp.setValue(collection.title.toUpperCase());
            } else {
              collectionText.textProp.setValue("");
            }


          } else {

            collectionText.setVisibility(View.GONE);

            logo.setVisibility(View.VISIBLE);
            logo.asset.setValue(overlayAsset);

          }

          timestamp.textProp.setValue(VesselTextUtil.relativeTime(item.releasedAt));
        }
    );

    subscribeOnce(
        "logoClicked",
        item.observe(),
        logo.touches(),
        (item, event) -> {
          // Each touch starts a new link lookup under the same "channelRedirect" key, and each
          // link it yields is posted to the event store.
          subscribe(
              "channelRedirect",
              linkStore.observeItemLink(item.getDisplayCollection()), link -> {
                eventStore.post(link);
              }
          );
        }
    );

    subscribeOnce(
        "watermark",
        observeWatermarkVideo(),
        video -> {
          watermark.videoProp.setValue(video);
          // A null video means there is no partner tile, and the watermark is taken out of the
          // layout with GONE.
          watermark.setVisibility(video == null ? View.GONE : View.VISIBLE);
        }
    );

  }

}

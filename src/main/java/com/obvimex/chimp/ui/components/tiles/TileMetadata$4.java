/*
 * Binds one item to the children of the owning TileMetadata. The title receives the item. The
 * display collection's overlay asset decides whether the logo or the collection text is shown. The
 * timestamp shows the text that VesselTextUtil.relativeTime gives for the release time.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class TileMetadata$4 implements Action1 {
    final  TileMetadata owner;

    TileMetadata$4(final TileMetadata tileMetadata) {
        this.owner = tileMetadata;
    }

    public  void call(final Object o) {
        bindItem((Item)o);
    }

    public  void bindItem(final Item item) {
        this.owner.title.item.setValue(item);
        // The item is dereferenced without a check, so a null emission throws here.
        final Item displayCollection = item.getDisplayCollection();
        Asset assetById;
        if (displayCollection != null) {
            assetById = displayCollection.getAssetById(displayCollection.overlayAsset);
        }
        else {
            assetById = null;
        }
        // This branch runs when there is no display collection or when no asset matches its
        // overlay id. For example, a collection titled "News" with no overlay asset shows "NEWS".
        // With no collection at all, the text is set to an empty string, which clears any earlier
        // title.
        if (assetById == null) {
            this.owner.logo.setVisibility(View.GONE);
            this.owner.collectionText.setVisibility(View.VISIBLE);
            if (displayCollection != null && displayCollection.title != null) {
                this.owner.collectionText.textProp.setValue(displayCollection.title.toUpperCase());
            }
            else {
                this.owner.collectionText.textProp.setValue("");
            }
        }
        else {
            // An overlay asset swaps the two views: the text is hidden and the logo is shown with
            // that asset.
            this.owner.collectionText.setVisibility(View.GONE);
            this.owner.logo.setVisibility(View.VISIBLE);
            this.owner.logo.asset.setValue(assetById);
        }
        this.owner.timestamp.textProp.setValue(VesselTextUtil.relativeTime(item.releasedAt));
    }
}

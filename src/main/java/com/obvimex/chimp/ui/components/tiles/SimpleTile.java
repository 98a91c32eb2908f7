/*
 * Tile with a media element and a title whose view keeps a 12f/11f aspect ratio, about 1.09; once
 * bound, it logs taps on the media element and feeds item changes into the asset and title.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.views.AspectRatioRelativeLayout;

public class SimpleTile extends BaseTile<AspectRatioRelativeLayout> {

    public MediaElement mediaElement;
    VesselText title;

    @Override protected void onInit() {
        super.onInit();
        view.setAspectRatio(12f / 11f);
    }

    @Override protected void onBind() {
        super.onBind();
        // mediaElement has to be set, as SimpleTileView.init does, before onBind runs, because
        // touches() is called on it here.
        subscribeOnce("tap", mediaElement.touches(), new SimpleTile$1(this));
        subscribeOnce("item", item.observable(), new SimpleTile$2(this));
    }

}

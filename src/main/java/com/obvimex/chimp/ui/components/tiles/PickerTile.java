/*
 * Tile whose media element shows the bound item's tile asset and which keeps its view at a 10f/9f
 * aspect ratio, about 1.11.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.views.AspectRatioRelativeLayout;

public class PickerTile extends BaseTile<AspectRatioRelativeLayout> {

    /**
     * This field is static and mutable, and onInit reads it, so a new value reaches only tiles
     * initialized after the change.
     */
    public static float aspectRatio = 10f / 9f;

    public MediaElement mediaElement;

    @Override protected void onInit() {
        super.onInit();
        view.setAspectRatio(aspectRatio);
    }

    @Override protected void onBind() {
        super.onBind();
        subscribeOnce("item", item.observable(), new PickerTile$1(this));
    }

}

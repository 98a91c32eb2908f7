/*
 * Wide tile at a 16f/9f aspect ratio, about 1.78, made of a media element, a TileTitle and a play
 * button. Binding merges taps from the media element and the play button into one logging
 * listener, applies each tile size through SmartStartTile$2, and sends item changes to the media
 * element and title.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.views.AspectRatioRelativeLayout;

import rx.Observable;

public class SmartStartTile extends BaseTile<AspectRatioRelativeLayout> {

    MediaElement mediaElement;
    TileTitle title;
    TilePlayButton playButton;

    @Override protected void onInit() {
        super.onInit();
        view.setAspectRatio(16f / 9f);
    }

    @Override protected void onBind() {
        super.onBind();
        // Observable.merge joins both touch streams, so a tap on either child is logged by the
        // same listener.
        subscribeOnce("tap", Observable.merge(mediaElement.touches(), playButton.touches()), new SmartStartTile$1(this));
        subscribeOnce("tileSize", observeTileSize(), new SmartStartTile$2(this));
        subscribeOnce("item", item.observe(), new SmartStartTile$3(this));
    }

}

/*
 * Tile component for a video item shown in a RelativeLayout. VideoBelowBoxView.init sets its four
 * child components, and onBind wires them to the item and tap streams.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

import com.obvimex.chimp.ui.components.MediaElement;

import rx.Observable;

public class VideoBelowBox extends BaseTile<RelativeLayout> {
    TileBadge badge;
    TileMetadata metadata;
    MediaElement mediaElement;
    TilePlayButton playButton;

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("item", this.item.observe(), new VideoBelowBox$1(this));
        subscribeOnce("tap", Observable.merge(this.mediaElement.touches(), this.playButton.touches()), new VideoBelowBox$2(this));
    }
}

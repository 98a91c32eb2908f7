/*
 * Shows or hides the watermark of the owning TileMetadata for each emitted video. The video goes
 * to the watermark's prop, and the watermark's visibility depends on whether the video is null.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.components.WatermarkComponent;

import rx.functions.Action1;

class TileMetadata$6 implements Action1 {
    final  TileMetadata owner;

    TileMetadata$6(final TileMetadata tileMetadata) {
        this.owner = tileMetadata;
    }

    public  void call(final Object o) {
        applyWatermark((Video)o);
    }

    public  void applyWatermark(final Video value) {
        this.owner.watermark.videoProp.setValue(value);
        final WatermarkComponent watermark = this.owner.watermark;
        int visibility;
        // 8 and 0 are View.GONE and View.VISIBLE. A null video therefore takes the watermark out
        // of the layout instead of only hiding it.
        if (value == null) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        watermark.setVisibility(visibility);
    }
}

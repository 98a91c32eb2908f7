/*
 * Maps each emitted Partner to the captured item's video when that partner exists and has a tile,
 * and to null in every other case.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.lion.Partner;

import rx.functions.Func1;

class TileMetadata$1$1 implements Func1 {
    final  TileMetadata$1 owner;

    final  Item item;

    TileMetadata$1$1(final TileMetadata$1 tileMetadata$1, final Item item) {
        this.owner = tileMetadata$1;
        this.item = item;
    }

    /**
     * call is the untyped entry point, and its cast throws ClassCastException if anything other
     * than a Partner or null arrives.
     */
    public  Object call(final Object o) {
        return toVideo((Partner)o);
    }

    public  Video toVideo(final Partner partner) {
        Video video = null;
        if (partner != null) {
            if (partner.tile != null) {
                video = this.item.asVideo();
            }
        }
        return video;
    }
}

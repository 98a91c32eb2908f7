/*
 * Sets the grid's column count from the measured width, one column per sticker plus 3dp of
 * spacing. With width 1080, stickerSize 200 and 3dp at 9px, the count is 1080 / 209 = 5.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.core.Size;

import rx.functions.Action1;

class ImageStickerChooser$4 implements Action1<Size> {
    final ImageStickerChooser chooser;

    ImageStickerChooser$4(ImageStickerChooser imagestickerchooser) {
        this.chooser = imagestickerchooser;
    }

    @Override
    public void call(Size size) {
        this.chooser.gridLayoutManager.setSpanCount(size.width / (this.chooser.stickerSize + this.chooser.dpToPixels(3)));
    }
}

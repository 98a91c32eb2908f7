/*
 * Binds one ImageSticker to an ImageStickerDisplay cell by setting its sticker prop and installing
 * a new click listener for that sticker. Because the listener is replaced on each call, a cell
 * that is bound again reports the sticker it now shows.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.data.api.model.community.ImageSticker;

import rx.functions.Action2;

class ImageStickerChooser$1 implements Action2<ImageStickerDisplay, ImageSticker> {
    final ImageStickerChooser chooser;

    ImageStickerChooser$1(ImageStickerChooser imagestickerchooser) {
        this.chooser = imagestickerchooser;
    }

    @Override
    public void call(ImageStickerDisplay imagestickerdisplay, ImageSticker imagesticker) {
        imagestickerdisplay.sticker.setValue(imagesticker);
        imagestickerdisplay.getView().setOnClickListener(new ImageStickerChooser$1$1(this, imagesticker));
    }
}

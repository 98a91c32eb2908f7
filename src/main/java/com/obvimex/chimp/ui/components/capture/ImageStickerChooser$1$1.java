/*
 * Click listener for one sticker cell: a tap publishes that cell's ImageSticker to the chooser's
 * selectionSubject, which observeSelectedSticker hands to subscribers.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.View;

import com.obvimex.chimp.data.api.model.community.ImageSticker;

class ImageStickerChooser$1$1 implements View.OnClickListener {
    final ImageStickerChooser$1 binder;
    final ImageSticker imageSticker;

    ImageStickerChooser$1$1(ImageStickerChooser$1 binder, ImageSticker imagesticker) {
        this.binder = binder;
        this.imageSticker = imagesticker;
    }

    @Override
    public void onClick(View v) {
        this.binder.chooser.selectionSubject.onNext((this.imageSticker));
    }
}

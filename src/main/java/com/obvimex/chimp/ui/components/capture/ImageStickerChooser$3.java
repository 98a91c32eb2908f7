/*
 * Action for close-button taps: each tap event runs the chooser's hide animation, and the
 * MotionEvent itself is never read.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.MotionEvent;

import rx.functions.Action1;

class ImageStickerChooser$3 implements Action1<MotionEvent> {
    final ImageStickerChooser chooser;

    ImageStickerChooser$3(ImageStickerChooser imagestickerchooser) {
        this.chooser = imagestickerchooser;
    }

    @Override
    public void call(MotionEvent motionEvent) {
        this.chooser.hide();
    }
}

/*
 * Listener for the expand animation: the sticker grid is hidden while the panel grows and is shown
 * again through ViewUtil when the animation ends. Repeats are ignored.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.View;
import android.view.animation.Animation;

import com.obvimex.chimp.util.ViewUtil;

class ImageStickerChooser$7 implements Animation.AnimationListener {
    final ImageStickerChooser chooser;

    ImageStickerChooser$7(ImageStickerChooser imagestickerchooser) {
        this.chooser = imagestickerchooser;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.chooser.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewUtil.setVisibility(this.chooser.recyclerView, View.VISIBLE);
    }
}

/*
 * Expand animation used by show: each frame sets the chooser view's height to targetHeight times
 * the interpolated time and requests layout, so a 600px target at time 0.5 gives 300. At exactly
 * time 1.0 it uses chooserHeight directly, and willChangeBounds reports that the bounds move.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ImageStickerChooser$6 extends Animation {
    final int targetHeight;
    final ImageStickerChooser chooser;

    ImageStickerChooser$6(ImageStickerChooser imagestickerchooser , int n) {
        this.chooser = imagestickerchooser;
        this.targetHeight = n;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        this.chooser.view.getLayoutParams().height = Float.compare(interpolatedTime, 1.0f) == 0 ? this.chooser.chooserHeight : (int)((float)this.targetHeight * interpolatedTime);
        this.chooser.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

/*
 * Collapse animation used by hide: each frame sets the height to initialHeight minus initialHeight
 * times the interpolated time, so 600px at time 0.25 gives 450. At exactly time 1.0 the view is
 * set GONE instead. That leaves its height at the previous frame's value, which show resets to 1
 * before expanding.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ImageStickerChooser$8 extends Animation {
    final int initialHeight;
    final ImageStickerChooser chooser;

    ImageStickerChooser$8(ImageStickerChooser imagestickerchooser , int n) {
        this.chooser = imagestickerchooser;
        this.initialHeight = n;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (Float.compare(interpolatedTime, 1.0f) == 0) {
            this.chooser.view.setVisibility(View.GONE);
        } else {
            this.chooser.view.getLayoutParams().height = this.initialHeight - (int)((float)this.initialHeight * interpolatedTime);
            this.chooser.view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

/*
 * Grid layout manager that forces every sticker cell to a square of stickerSize, both for default
 * item params and for params converted from another type. stickerSize is read on each call rather
 * than in the constructor. This matters because onInit creates this manager before it loads
 * stickerSize from resources.
 */
package com.obvimex.chimp.ui.components.capture;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class ImageStickerChooser$CustomGridLayoutManager extends GridLayoutManager {
    final ImageStickerChooser chooser;

    public ImageStickerChooser$CustomGridLayoutManager(ImageStickerChooser imagestickerchooser , Context context , int spanCount) {
        super(context, spanCount);
        this.chooser = imagestickerchooser;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        layoutParams.width = this.chooser.stickerSize;
        layoutParams.height = this.chooser.stickerSize;
        return layoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        layoutParams.width = this.chooser.stickerSize;
        layoutParams.height = this.chooser.stickerSize;
        return layoutParams;
    }
}

package com.obvimex.chimp.media.pipeline.filter.processing;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Crops the centre of its input to an aspect ratio (width over height): the largest centred part
 * of the input with that ratio, at the input's scale.
 */
public class CropAspectRatioFilter extends BasicFilter {
    private final float aspectRatio;

    public CropAspectRatioFilter(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onInputSize(int width, int height) {
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            setTextureVertices(FULL_TEXTURE);
            super.onInputSize(width, height);
            return;
        }
        float inputRatio = (float) width / (float) height;
        // The part of the input kept, as a fraction of each side.
        float keepX = 1f;
        float keepY = 1f;
        // Example: 1920×1080 (ratio 1.778) cropped to ratio 1 keeps 0.5625 of the width, texture x
        // from 0.21875 to 0.78125, for a 1080×1080 output.
        if (inputRatio > aspectRatio) {
            keepX = aspectRatio / inputRatio;
        } else {
            keepY = inputRatio / aspectRatio;
        }
        float left = (1f - keepX) / 2f;
        float right = left + keepX;
        float bottom = (1f - keepY) / 2f;
        float top = bottom + keepY;
        setTextureVertices(new float[]{left, bottom, right, bottom, left, top, right, top});
        // At least one pixel each way, even for extreme ratios.
        setWidth(Math.max(1, Math.round(width * keepX)));
        setHeight(Math.max(1, Math.round(height * keepY)));
    }
}

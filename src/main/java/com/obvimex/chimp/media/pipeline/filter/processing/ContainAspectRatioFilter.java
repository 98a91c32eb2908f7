package com.obvimex.chimp.media.pipeline.filter.processing;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Puts its whole input, unscaled and centred, inside an output of an aspect ratio (width over
 * height); the rest of the output is transparent.
 */
public class ContainAspectRatioFilter extends BasicFilter {
    private final float aspectRatio;

    public ContainAspectRatioFilter(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void onInputSize(int width, int height) {
        // Without a usable ratio or size, the input fills the output as it is.
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            setRenderVertices(FULL_QUAD);
            super.onInputSize(width, height);
            return;
        }
        float inputRatio = (float) width / (float) height;
        int outputWidth = width;
        int outputHeight = height;
        // Example: a 1000×500 input at ratio 1 gives a 1000×1000 output. The quad spans the full
        // width and half the height.
        if (inputRatio > aspectRatio) {
            outputHeight = Math.round(width / aspectRatio);
        } else {
            outputWidth = Math.round(height * aspectRatio);
        }
        // The quad covers the input's share of the output, in the middle.
        float x = (float) width / outputWidth;
        float y = (float) height / outputHeight;
        setRenderVertices(new float[]{-x, -y, x, -y, -x, y, x, y});
        setWidth(outputWidth);
        setHeight(outputHeight);
    }
}

package com.obvimex.chimp.media.pipeline.filter.processing;

import com.obvimex.chimp.core.Size;

/**
 * Crops the centre of its input to the aspect ratio of a size, and scales the result to that size.
 */
public class CropSizeFilter extends CropAspectRatioFilter {
    public CropSizeFilter(Size size) {
        // The crop takes the ratio of size, and setSize the pixel size.
        super(size.getAspectRatio());
        setSize(size.width, size.height);
    }
}

/*
 * Enumerates the image filters a capture can use, each with a display label, and turns a constant
 * into a newly built BasicFilter through getDefault.
 */
package com.obvimex.chimp.data.api.model.capture;

import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.filter.BasicFilter;
import com.obvimex.chimp.media.pipeline.filter.colour.ColourInvertFilter;
import com.obvimex.chimp.media.pipeline.filter.colour.LuminanceThresholdFilter;
import com.obvimex.chimp.media.pipeline.filter.colour.MonochromeFilter;
import com.obvimex.chimp.media.pipeline.filter.colour.SepiaFilter;
import com.obvimex.chimp.media.pipeline.filter.effect.PosterizeFilter;

/**
 * All available filters are listed here.
 * If you are adding new filter - just add new enum and implement its default params in getDefault
 * method.
 */
public enum FilterEffect {

    normal("None"),
    sepia("Sepia"),
    color_invert("Inverted Color"),
    posterize("Posterize"),
    luminance_threshold("Luminance Threshold"),
    monochrome("Monochrome"),
    highlight_shadow("Highlight Shadow"),
    ;

    /**
     * Falls back to the constant's name() as its label; every constant declared here passes an
     * explicit label instead.
     */
    FilterEffect() {
        this.label = this.name();
    }

    FilterEffect(String label) {
        this.label = label;
    }

    /**
     * Display text, kept apart from name(), which stays the lowercase identifier such as
     * color_invert.
     */
    public final String label;

    /**
     * Creates a new filter object on each call rather than reusing one.
     */
    public BasicFilter getDefault(PipelineView pipelineView) {

        // Stays null for normal and highlight_shadow, which have no case in the switch, so callers
        // must handle a null result.
        BasicFilter filter = null;
        switch (this) {
            case posterize:
                filter = new PosterizeFilter(2f);
                break;
            case sepia:
                filter = new SepiaFilter();
                break;
            case luminance_threshold:
                filter = new LuminanceThresholdFilter(0.4f);
                break;
            case monochrome:
                filter = new MonochromeFilter(new float[] {1, 0.8f, 0.8f}, 1f);
                break;
            case color_invert:
                filter = new ColourInvertFilter();
                break;
        }

        return filter;
    }
}

package com.obvimex.chimp.data.api.model.community;

import com.obvimex.chimp.core.Size;

/**
 * One playable rendition of a capture.
 */
public class CaptureSource {
    public String sourceUrl;
    public int width;
    public int height;

    /**
     * A new Size on each call, built from the rendition's pixel dimensions.
     */
    public Size getDimen() {
        return new Size(width, height);
    }
}

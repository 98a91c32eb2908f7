/*
 * Describes one crop of an image with a "W/H" ratio string plus reflection and gradient settings,
 * and derives a numeric ratio that is cached after first use and an integer Region.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.ui.model.Region;

public final class Art {
    public long id;
    public double cropX;
    public double cropY;
    public double cropW;
    public double cropH;
    public String aspectRatioStr;
    /**
     * Null until getAspectRatio first runs; transient keeps this cache out of serialized output.
     */
    private transient Double aspectRatio = null;
    public boolean useReflect;
    public double gradientOpacity;

    public double getAspectRatio() {
        if (aspectRatio != null) return aspectRatio;

        // For example, "16/9" gives 16.0 / 9.0 ≈ 1.778. A string with no slash leaves a single
        // part, so parts[1] throws ArrayIndexOutOfBoundsException, and non-integer parts throw
        // NumberFormatException.
        String[] parts = aspectRatioStr.split("/", 2);
        return aspectRatio =
            (double) Integer.parseInt(parts[0]) / (double) Integer.parseInt(parts[1]);
    }

    public Region getCropRegion() {
        // The casts truncate toward zero, so a crop of 10.9 becomes 10.
        return new Region((int)cropX, (int)cropY, (int)cropW, (int)cropH);
    }
}

/*
 * A mutable integer rectangle made of a top-left corner and a size, which can return a
 * center-cropped copy matching an aspect ratio.
 */
package com.obvimex.chimp.ui.model;

public class Region {
    public int x, y, width, height;

    public Region () {}

    public Region (int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // return a copy of this region but center cropped to match the given width/height aspect ratio
    public Region coverAspectRatio (double coverAspect) {
        Region cropped = this.clone();
        int boxHeightByWidth = (int) ((1.0 / coverAspect) * width);
        int boxWidthByHeight = (int) (height * coverAspect);
        // Example: a 100x50 region with coverAspect 1.0 gives boxHeightByWidth 100 and
        // boxWidthByHeight 50. The height test fails, so the width becomes 50 and x moves right by
        // 25, which keeps the crop centered.
        if (boxHeightByWidth < height) {
            int dHeight = height - boxHeightByWidth;
            cropped.height = boxHeightByWidth;
            cropped.y += dHeight / 2;
        } else if (boxWidthByHeight < width) {
            int dWidth = width - boxWidthByHeight;
            cropped.width = boxWidthByHeight;
            cropped.x += dWidth / 2;
        }
        return cropped;
    }

    public Region clone () {
        return new Region(x, y, width, height);
    }

}

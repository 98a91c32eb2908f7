/*
 * Immutable width and height pair with value equality and a width-over-height ratio that is 0 when
 * either side is not positive.
 */
package com.obvimex.chimp;

public class Size {
    public final int width;

    public final int height;

    public Size(int width, int height){
        this.width = width;
        this.height = height;
    }

    public boolean isValid() {
        return width > 0 && height > 0;
    }

    public float aspectRatio() {
        // For 1920 by 1080 this gives about 1.78.
        return isValid() ? (float) width / height : 0;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Size && height == ((Size) obj).height && width == ((Size) obj).width;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}

package com.obvimex.chimp.core;

import android.graphics.RectF;
import android.hardware.Camera;

/**
 * Represents a size in 2 dimensions, with width and height ints.
 */
public class Size {
  public final int width;
  public final int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }


  public static Size fromCameraSize(Camera.Size size) {
    if (size == null) {
      return null;
    }

    return new Size(size.width, size.height);
  }

  public static Size fromCameraSize(android.util.Size size) {
    if (size == null) {
      return null;
    }

    return new Size(size.getWidth(), size.getHeight());
  }

  public Size transpose() {
    return new Size(height, width);
  }

  /**
   * Half the size on each side, for example 480x480 gives 240x240.
   */
  public Size scaledDown() {
    return new Size(width / 2, height / 2);
  }

  public RectF toRectF() {
    return toRectFAt(0, 0);
  }

  public RectF toRectFAt(int x, int y) {
    // RectF takes right and bottom, not width and height, so the offset is added to both:
    // 100x50 at (10, 10) spans (10, 10) to (110, 60).
    return new RectF(x, y, x + width, y + height);
  }

  public boolean isValid() {
    return width > 0 && height > 0;
  }

  /**
   * Returns a new size where width and height are the minimum of the two
   */
  public Size toSquare() {
    // Uses the smaller side, so 1920x1080 becomes 1080x1080.
    int m = Math.min(width, height);
    return new Size(m, m);
  }

  public float getAspectRatio() {
    // A zero or negative side returns 0 instead of dividing by zero or giving a negative ratio;
    // 1920x1080 gives about 1.78.
    return isValid() ? (float) width / (float) height : 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Size)) return false;

    Size size = (Size) o;

    if (height != size.height) return false;
    if (width != size.width) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Width and height are hashed in order, so a size and its transpose usually get different
    // hashes.
    int result = width;
    result = 31 * result + height;
    return result;
  }

  @Override
  public String toString() {
    return "Size{" +
        "width=" + width +
        ", height=" + height +
        '}';
  }
}

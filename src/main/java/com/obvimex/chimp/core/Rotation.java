/*
 * Models the four quarter-turn rotations and converts between them, their index 0 to 3, and
 * degrees; rotating counterclockwise steps one place back, wrapping ROTATE_0 to ROTATE_270.
 */
package com.obvimex.chimp.core;

public enum Rotation {
  ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270;

  public static Rotation fromIndex(int rotationIndex) {
    Rotation[] vals = Rotation.values();
    if (rotationIndex >= 0 && rotationIndex < vals.length) {
      return vals[rotationIndex];
    }

    throw new IllegalArgumentException("index must be between 0 and 3");
  }

  public static Rotation fromDegrees(int rotationDeg) {
    // Only these four exact values are accepted; 360 or -90 throw rather than wrap.
    if (rotationDeg == 0) {
      return Rotation.ROTATE_0;
    } else if (rotationDeg == 90) {
      return Rotation.ROTATE_90;
    } else if (rotationDeg == 180) {
      return Rotation.ROTATE_180;
    } else if (rotationDeg == 270) {
      return Rotation.ROTATE_270;
    }

    throw new IllegalArgumentException("degrees must be one of 0, 90, 180, 270");
  }

  public boolean isSideways() {
    return this == Rotation.ROTATE_90 || this == Rotation.ROTATE_270;
  }

  public int getIndex() {
    return ordinal();
  }

  public int getDegrees() {
    // Relies on declaration order, so ROTATE_270 at index 3 gives 3 * 90 = 270.
    return getIndex() * 90;
  }

  public Rotation rotateCounterClockwise() {
    switch (this) {
      case ROTATE_0:
        return Rotation.ROTATE_270;
      case ROTATE_90:
        return Rotation.ROTATE_0;
      case ROTATE_180:
        return Rotation.ROTATE_90;
      case ROTATE_270:
        return Rotation.ROTATE_180;
    }

    // Reached by none of the four constants; Java needs a return after the switch.
    return ROTATE_0;
  }
}

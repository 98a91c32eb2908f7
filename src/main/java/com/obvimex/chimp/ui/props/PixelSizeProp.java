/*
 * Integer pixel-size prop, where getDimensionPixelSize converts the attribute's dimension to whole
 * pixels and Integer.MIN_VALUE marks a missing attribute, leaving the value unchanged.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class PixelSizeProp extends Prop<Integer> {
  public PixelSizeProp(int value) {
    super(value);
  }

  public PixelSizeProp() {
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    int value = typedArray.getDimensionPixelSize(attr, Integer.MIN_VALUE);
    if (value != Integer.MIN_VALUE) {
      setValue(value);
    }
  }
}

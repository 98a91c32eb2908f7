/*
 * Color prop read from XML, where -1, the default returned for a missing attribute, leaves the
 * current value unchanged.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class ColorProp extends Prop<Integer> {
  public ColorProp(int value) {
    super(value);
  }

  public ColorProp() {
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    int value = typedArray.getColor(attr, -1);
    if (value != -1) {
      setValue(value);
    }
  }
}

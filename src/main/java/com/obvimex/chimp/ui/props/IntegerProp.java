/*
 * Integer prop read from XML, where -1 doubles as the missing-attribute marker, so an explicit -1
 * leaves the value unchanged.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class IntegerProp extends Prop<Integer> {
  public IntegerProp(int value) {
    super(value);
  }

  public IntegerProp() {
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    int value = typedArray.getInt(attr, -1);
    if (value != -1) {
      setValue(value);
    }
  }
}

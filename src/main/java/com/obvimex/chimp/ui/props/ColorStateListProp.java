/*
 * Prop holding a ColorStateList read from an XML attribute, where a plain color resolves to a
 * single-state list and a missing attribute leaves the value unchanged.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ColorStateListProp extends Prop<ColorStateList> {
  public ColorStateListProp() {
  }

  public ColorStateListProp(ColorStateList value) {
    super(value);
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    ColorStateList value = typedArray.getColorStateList(attr);
    if (value != null) {
      setValue(value);
    }
  }
}

/*
 * Float prop read from XML, where hasValue guards the read because every float, including 0, is a
 * valid setting.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class FloatProp extends Prop<Float> {
  public FloatProp(float value) {
    super(value);
  }

  public FloatProp() {
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    if (typedArray.hasValue(attr)) {
      setValue(typedArray.getFloat(attr, 0));
    }
  }
}

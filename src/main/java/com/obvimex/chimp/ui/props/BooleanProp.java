/*
 * Boolean prop filled from an XML attribute, where a missing attribute reads as false and still
 * overwrites the constructor value.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class BooleanProp extends Prop<Boolean> {
  public BooleanProp() {
  }

  public BooleanProp(Boolean value) {
    super(value);
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    setValue(typedArray.getBoolean(attr, false));
  }
}

/*
 * String prop read from an XML attribute, where getString returns null for an absent attribute and
 * the current value is then kept.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class StringProp extends Prop<String> {
  public StringProp() {
  }

  public StringProp(String value) {
    super(value);
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    String value = typedArray.getString(attr);
    if (value != null) {
      setValue(value);
    }
  }
}

/*
 * CharSequence prop read from an XML attribute through TypedArray.getString, so only plain text is
 * kept, and a missing attribute leaves the current value.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

public class CharSequenceProp extends Prop<CharSequence> {
  public CharSequenceProp() {
    super();
  }

  public CharSequenceProp(CharSequence value) {
    super(value);
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    String value = typedArray.getString(attr);
    if (value != null) {
      setValue(value);
    }
  }
}

/*
 * Font prop read from XML, where the attribute's string becomes a VesselFont through
 * VesselFont.fromString and a missing attribute leaves the current value.
 */
package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

import com.obvimex.chimp.ui.VesselFont;

public class VesselFontProp extends Prop<VesselFont> {
  public VesselFontProp() {
  }

  public VesselFontProp(VesselFont value) {
    super(value);
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    String value = typedArray.getString(attr);
    if (value != null) {
      setValue(VesselFont.fromString(value));
    }
  }
}

package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

import com.obvimex.chimp.util.Enums;

/**
 * Looks for an integer and converts it to an enum value.
 */
public class EnumProp<T extends Enum<T>> extends Prop<T> {
  public EnumProp(T defaultValue) {
    super(defaultValue);
  }

  @Override public void readAttribute(TypedArray typedArray, int attr) {
    // The attribute holds an ordinal; -1 leaves the default, which also supplies the enum type.
    int ordinal = typedArray.getInt(attr, -1);
    if (ordinal != -1) {
      setValue((T) Enums.fromOrdinal(ordinal, getValue()));
    }
  }
}

/*
 * Maps each placeholder color emission to the Drawable shown while an image loads or when there is
 * no source.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;

import com.obvimex.android.R;

import rx.functions.Func1;

class ImageComponent$2 implements Func1 {
  ImageComponent$2(ImageComponent component) {
    this.component = component;
  }
  final ImageComponent component;

  @Override
  public Object call(final Object object) {
    return toDrawable((Integer) object);
  }

  /**
   * A color of -1 selects the placeholder drawable resource; any other value is set on the
   * component's shared color drawable, and whatever setColor returns is used.
   */
  public Drawable toDrawable(final Integer placeholderColor) {
    return placeholderColor.intValue() == -1 ?
                    component.getDrawable(R.drawable.placeholder) :
                    component.sharedColorDrawable.setColor(placeholderColor.intValue());
  }
}

/*
 * Turns each placeholder color emission into the Drawable that ImageSource shows while loading or
 * when it has no source.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;

import com.obvimex.android.R;

import rx.functions.Func1;

class ImageSource$2 implements Func1 {
  ImageSource$2(ImageSource component) {
    this.component = component;
  }
  final ImageSource component;

  @Override
  public Object call(final Object object) {
    return toDrawable((Integer) object);
  }

  /**
   * -1 picks the placeholder drawable resource; any other color goes onto the component's shared
   * color drawable.
   */
  public Drawable toDrawable(final Integer placeholderColor) {
    return placeholderColor.intValue() == -1 ?
                    component.getDrawable(R.drawable.placeholder) :
                    component.sharedColorDrawable.setColor(placeholderColor.intValue());
  }
}

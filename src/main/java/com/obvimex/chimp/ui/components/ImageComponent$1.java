/*
 * Callback that shows the image source, or only the placeholder, in the component's view whenever
 * either value changes.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import rx.functions.Action2;

class ImageComponent$1 implements Action2<Drawable, Uri> {
  ImageComponent$1(ImageComponent component) {
    this.component = component;
  }
  final ImageComponent component;

  @Override
  public void call(final Drawable placeholder, final Uri source) {
    if (source != null) {
      component.picasso.load(source).fit().centerCrop().placeholder(placeholder).into(component.view);
    } else {
      // Cancelling first keeps a request that is still in flight from later replacing the
      // placeholder with a stale image.
      component.picasso.cancelRequest(component.view);
      component.view.setImageDrawable(placeholder);
    }
  }
}

/*
 * Triple callback that loads a string source into the view through Picasso, or shows the
 * placeholder when the source is null.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.RequestCreator;

import rx.functions.Action3;

class ImageSource$1 implements Action3<Drawable, String, Boolean> {
  ImageSource$1(ImageSource component) {
    this.component = component;
  }
  final ImageSource component;

  @Override
  public void call(final Drawable placeholder, final String source, final Boolean useCache) {
    if (source != null) {
      RequestCreator requestCreator = component.picasso.load(source);
      // When the flag is true the image is fit to the view's bounds and center-cropped; when it is
      // false, no fit or crop is requested.
      if (useCache) {
        requestCreator.fit()
            .centerCrop();
      }
      requestCreator.placeholder(placeholder).into(component.view);
    } else {
      // Cancelling before setting the placeholder stops an earlier load from landing over it.
      component.picasso.cancelRequest(component.view);
      component.view.setImageDrawable(placeholder);
    }
  }
}

/*
 * Surface listener that turns the texture view's surface lifecycle into values on the component's
 * texture-data subject. A new surface or a size change publishes the surface with its width and
 * height. Destruction publishes null.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.ui.model.TextureData;

class TextureComponent$1 implements TextureView.SurfaceTextureListener {

  final TextureComponent component;

  TextureComponent$1(TextureComponent component) {
    this.component = component;
  }

  @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    component.textureDataSubject.onNext(new TextureData(surface, new Size(width, height)));
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    component.textureDataSubject.onNext(new TextureData(surface, new Size(width, height)));
  }

  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    component.textureDataSubject.onNext((TextureData) null);
    // Returning false tells the framework not to release the surface itself after this callback.
    return false;
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
}

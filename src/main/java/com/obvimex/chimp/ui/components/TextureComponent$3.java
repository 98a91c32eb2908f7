/*
 * Extracts the surface size from texture data. The subject's initial null and the null published
 * on surface destruction both map to a null size.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.ui.model.TextureData;

import rx.functions.Func1;

class TextureComponent$3 implements Func1<TextureData, Size> {

  final TextureComponent component;

  TextureComponent$3(TextureComponent component) {
    this.component = component;
  }

  @Override public Size call(TextureData textureData) {
    return textureData == null ? null : textureData.surfaceSize;
  }
}

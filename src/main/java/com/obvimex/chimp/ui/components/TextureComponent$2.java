/*
 * Receives a matrix paired with a surface size and applies only the matrix to the texture view.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Matrix;

import com.obvimex.chimp.core.Size;

import rx.functions.Action2;

class TextureComponent$2 implements Action2<Matrix, Size> {

  final TextureComponent component;

  TextureComponent$2(TextureComponent component) {
    this.component = component;
  }

  @Override public void call(Matrix matrix, Size size) {
    component.view.setTransform(matrix);
  }
}

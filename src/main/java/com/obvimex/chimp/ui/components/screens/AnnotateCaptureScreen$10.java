/*
 * Shows the text sticker shelf while the sticker container reports text edit mode as true.
 * Otherwise it sets the shelf to GONE, so the shelf takes no layout space while hidden.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.View;

import rx.functions.Action1;

class AnnotateCaptureScreen$10 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$10(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object supported) {
    this.setShelfVisible((Boolean)supported);
  }

  public void setShelfVisible(final Boolean supported) {
    if (supported) {
      this.screen.textStickerShelf.setVisibility(View.VISIBLE);
      return;
    }

    this.screen.textStickerShelf.setVisibility(View.GONE);
  }
}

/*
 * Hides the image sticker chooser on any touch on the sticker container, so tapping the sticker
 * area closes it; the event itself is not read.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import rx.functions.Action1;

class AnnotateCaptureScreen$12 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$12(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onCloseChooser((MotionEvent)motionEvent);
  }

  public void onCloseChooser(final MotionEvent motionEvent) {
    this.screen.imageStickerChooser.hide();
  }
}

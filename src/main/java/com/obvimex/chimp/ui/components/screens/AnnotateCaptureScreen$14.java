/*
 * Mirrors canRecord onto the glow button's pressed prop.
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Action1;

class AnnotateCaptureScreen$14 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$14(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object canRecord) {
    this.onCanRecordChanged((Boolean)canRecord);
  }

  public void onCanRecordChanged(final Boolean canRecord) {
    this.screen.glowButton.pressed.setValue(canRecord);

    // When canRecord turns false, a capture that is still running is stopped even if the button is
    // still held.
    if (!canRecord && this.screen.videoAnnotator.isCapturing()) {
      this.screen.videoAnnotator.stopCapture();
    }
  }
}

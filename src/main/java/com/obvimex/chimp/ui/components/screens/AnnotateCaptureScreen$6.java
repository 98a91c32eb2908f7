/*
 * Reruns the per-capture bindings each time the screen's captureId prop emits, by passing the
 * emitted id to AnnotateCaptureScreen.bindCapture.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import rx.functions.Action1;

class AnnotateCaptureScreen$6 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$6(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object captureId) {
    this.onCaptureIdChanged((CaptureId)captureId);
  }

  public void onCaptureIdChanged(final CaptureId captureId) {
    this.screen.bindCapture(captureId);
  }
}

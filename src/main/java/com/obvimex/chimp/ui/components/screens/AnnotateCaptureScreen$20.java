/*
 * Leaves picture-in-picture when the done button is touched by setting pipMode to false, which the
 * mode observer turns back into the normal annotate layout.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import rx.functions.Action1;

class AnnotateCaptureScreen$20 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$20(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onDonePipClicked((MotionEvent)motionEvent);
  }

  public void onDonePipClicked(final MotionEvent motionEvent) {
    this.screen.pipMode.setValue(false);
  }
}

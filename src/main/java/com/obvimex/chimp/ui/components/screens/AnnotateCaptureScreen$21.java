/*
 * Cancels picture-in-picture on a cancel button touch by setting pipMode to false. It does not
 * touch the upload store, so any segment already stored stays in place.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import rx.functions.Action1;

class AnnotateCaptureScreen$21 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$21(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onCancelPipClicked((MotionEvent)motionEvent);
  }

  public void onCancelPipClicked(final MotionEvent motionEvent) {
    this.screen.pipMode.setValue(false);
  }
}

/*
 * Flips the annotator's muted prop on each mute button touch. The mute icon is then updated by the
 * observer in AnnotateCaptureScreen$3.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import rx.functions.Action1;

class AnnotateCaptureScreen$2 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$2(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onMuteClicked((MotionEvent)motionEvent);
  }

  public void onMuteClicked(final MotionEvent motionEvent) {
    this.screen.videoAnnotator.muted.setValue(!this.screen.videoAnnotator.muted.getValue());
  }
}

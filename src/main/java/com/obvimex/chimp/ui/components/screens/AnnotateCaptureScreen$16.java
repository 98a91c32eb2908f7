/*
 * Toggles the video annotator's camera between front and back on each swap button touch.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.media.CameraType;

import rx.functions.Action1;

class AnnotateCaptureScreen$16 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$16(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onSwapCameraClicked((MotionEvent)motionEvent);
  }

  public void onSwapCameraClicked(final MotionEvent motionEvent) {
    // Only FRONT switches to BACK; any other value, including null, switches to FRONT.
    this.screen.videoAnnotator.cameraType.setValue((this.screen.videoAnnotator.cameraType.getValue() == CameraType.FRONT) ? CameraType.BACK : CameraType.FRONT);
  }
}

/*
 * Toggles pipMode on each pip button touch.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.stores.CaptureEvents;

import rx.functions.Action1;

class AnnotateCaptureScreen$4 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$4(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onPipToggled((MotionEvent)motionEvent);
  }

  public void onPipToggled(final MotionEvent motionEvent) {
    // The metric is logged only when PiP is being turned on, because pipMode is read here before
    // it is flipped below.
    if (!this.screen.pipMode.getValue()) {
      this.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_annotate_commentary, this.screen.captureId.getValue());
    }

    this.screen.pipMode.setValue(!this.screen.pipMode.getValue());
  }
}

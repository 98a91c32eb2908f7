/*
 * Timer callback that runs once the hold delay has passed: it drops the startRecording
 * subscription, then starts capture on the screen's video annotator.
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Action1;

class AnnotateCaptureScreen$1$1 implements Action1 {
  final AnnotateCaptureScreen$1 parent;

  AnnotateCaptureScreen$1$1(final AnnotateCaptureScreen$1 parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void call(final Object ticks) {
    this.onRecordTick((Long)ticks);
  }

  public void onRecordTick(final Long ticks) {
    this.parent.screen.unsubscribe("startRecording");
    this.parent.screen.videoAnnotator.startCapture();
  }
}

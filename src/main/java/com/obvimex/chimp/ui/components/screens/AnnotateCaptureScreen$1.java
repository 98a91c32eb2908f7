/*
 * Handles the held state that glowButton.clicks() emits. A press schedules capture after
 * RecordCaptureScreen.recordDelay, and a release cancels that timer and stops any capture already
 * running.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureEvents;
import com.obvimex.chimp.util.Duration;

import rx.Observable;
import rx.functions.Action1;

class AnnotateCaptureScreen$1 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$1(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object isHeld) {
    this.onRecordHeld((Boolean)isHeld);
  }

  public void onRecordHeld(final Boolean isHeld) {
    // While canRecord is false, both presses and releases are ignored.
    if (!this.screen.canRecord.getValue()) {
      return;
    }

    if (isHeld) {
      final Duration recordDelay = RecordCaptureScreen.recordDelay;
      // The timer is registered under the startRecording key so that a release before the delay
      // expires can cancel it and no capture starts.
      this.screen.subscribe("startRecording", Observable.timer(recordDelay.toMillis(), recordDelay.unit), new AnnotateCaptureScreen$1$1(this));
      return;
    }

    this.screen.unsubscribe("startRecording");
    // Only a capture that actually began is logged as commentary done and then stopped.
    if (this.screen.videoAnnotator.isCapturing()) {
      this.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_commentary_done, this.screen.captureId.getValue());
      this.screen.videoAnnotator.stopCapture();
    }
  }
}

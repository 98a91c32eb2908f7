/*
 * Stores each segment the annotator captures as the annotated segment of the bound capture. It
 * then disables the pip button and shows the done button.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.media.Segment;

import rx.functions.Action1;

class AnnotateCaptureScreen$18 implements Action1 {
  final AnnotateCaptureScreen screen;
  /**
   * Set when bindCapture creates this handler, so segments go to the id it was bound with rather
   * than to whatever captureId holds later.
   */
  final CaptureId captureId;

  AnnotateCaptureScreen$18(final AnnotateCaptureScreen screen, final CaptureId captureId) {
    super();
    this.screen = screen;
    this.captureId = captureId;
  }

  @Override
  public void call(final Object segment) {
    this.onSegmentCaptured((Segment)segment);
  }

  public void onSegmentCaptured(final Segment segment) {
    this.screen.captureUploadStore.setAnnotated(this.captureId, segment);
    this.screen.pipButton.setEnabled(false);
    this.screen.donePipButton.setShown(true);
  }
}

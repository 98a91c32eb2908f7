/*
 * Handles sticker button touches by recording a capture_annotate_sticker metric against the
 * current captureId and opening the image sticker chooser. The chooser is later closed by a
 * sticker container touch, by reaching the sticker limit, or by the back button.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.stores.CaptureEvents;

import rx.functions.Action1;

class AnnotateCaptureScreen$5 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$5(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onStickerButtonClicked((MotionEvent)motionEvent);
  }

  /**
   * Logs the tap, then shows the chooser.
   */
  public void onStickerButtonClicked(final MotionEvent motionEvent) {
    this.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_annotate_sticker, this.screen.captureId.getValue());
    this.screen.imageStickerChooser.show();
  }
}

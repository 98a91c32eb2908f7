/*
 * Adds a new text sticker on each text button touch.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.stores.CaptureEvents;
import com.obvimex.chimp.ui.components.capture.TextStickerDisplay;

import rx.functions.Action1;

class AnnotateCaptureScreen$7 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$7(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onTextClicked((MotionEvent)motionEvent);
  }

  public void onTextClicked(final MotionEvent motionEvent) {
    // The metric is tagged with the captureId value at the time of the touch.
    this.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_annotate_text, this.screen.captureId.getValue());
    // A fresh TextStickerDisplay is built from the screen's context on every touch, so repeated
    // touches add separate stickers.
    final TextStickerDisplay display = TextStickerDisplay.createForContext(TextStickerDisplay.class, this.screen.getContext());
    this.screen.stickerContainer.addTextSticker(display);
  }
}

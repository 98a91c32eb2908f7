/*
 * Handles a sticker picked in the image sticker chooser. It logs a capture_sticker_added metric
 * for the current captureId, then adds a sample built from the sticker with the screen's context
 * to the sticker container.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.community.ImageSticker;
import com.obvimex.chimp.data.stores.CaptureEvents;

import rx.functions.Action1;

class AnnotateCaptureScreen$11 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$11(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object sticker) {
    this.onImageStickerChosen((ImageSticker)sticker);
  }

  public void onImageStickerChosen(final ImageSticker sticker) {
    this.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_sticker_added, this.screen.captureId.getValue());
    this.screen.stickerContainer.addImageSticker(sticker.createSample(this.screen.getContext()));
  }
}

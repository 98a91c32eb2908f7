/*
 * Caps image stickers at five, using the count the sticker container reports.
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Action1;

class AnnotateCaptureScreen$13 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$13(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object integer) {
    this.onStickerCountChanged((Integer)integer);
  }

  public void onStickerCountChanged(final Integer integer) {
    // For example, a count of 4 leaves the chooser alone and enables the button, while a count of
    // 5 hides the chooser and disables the button.
    if (integer >= 5) {
      this.screen.imageStickerChooser.hide();
    }

    this.screen.stickerButton.setEnabled(integer < 5);
  }
}

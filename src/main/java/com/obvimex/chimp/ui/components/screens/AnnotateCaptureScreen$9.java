/*
 * Passes each text style picked on the text sticker shelf into the sticker container's
 * textStyleProp, so the container holds the most recently chosen style.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.community.TextStickerStyle;

import rx.functions.Action1;

class AnnotateCaptureScreen$9 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$9(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object style) {
    this.onTextStyleChosen((TextStickerStyle)style);
  }

  public void onTextStyleChosen(final TextStickerStyle style) {
    this.screen.stickerContainer.textStyleProp.setValue(style);
  }
}

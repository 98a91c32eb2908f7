/*
 * Places the text sticker shelf from the keyboard height that onMeasure pushes into
 * keyboardHeight.
 */
package com.obvimex.chimp.ui.components.screens;

import android.widget.RelativeLayout;

import rx.functions.Action1;

class AnnotateCaptureScreen$8 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$8(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object offset) {
    this.onTextShelfOffset((Integer)offset);
  }

  public void onTextShelfOffset(final Integer offset) {
    // A height of 0 means no keyboard is showing, so the shelf is hidden and its margins are left
    // unchanged.
    if (offset == 0) {
      this.screen.textStickerShelf.setShown(false);
      return;
    }

    this.screen.textStickerShelf.setShown(true);
    // Only the bottom margin is replaced, with the keyboard height; for example, an offset of 600
    // sets a bottom margin of 600 pixels.
    final RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams)this.screen.textStickerShelf.getView().getLayoutParams();
    lp1.setMargins(lp1.leftMargin, lp1.topMargin, lp1.rightMargin, offset);
    this.screen.textStickerShelf.getView().setLayoutParams(lp1);
  }
}

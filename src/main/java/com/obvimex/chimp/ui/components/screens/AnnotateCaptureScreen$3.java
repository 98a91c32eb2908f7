/*
 * Sets the mute button's icon text from the annotator's muted state, using the muted-volume token
 * when muted and the high-volume token otherwise.
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Action1;

class AnnotateCaptureScreen$3 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$3(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object muted) {
    this.onMuteChanged((Boolean)muted);
  }

  public void onMuteChanged(final Boolean muted) {
    this.screen.muteButton.textProp.setValue(muted ? "{bison_icon_volume_muted}" : "{bison_icon_volume_high}");
  }
}

/*
 * Switches the screen between the picture-in-picture recording layout and the normal annotate
 * layout, using the pipMode value together with the stored capture state.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.View;

import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;

import rx.functions.Action2;

class AnnotateCaptureScreen$15 implements Action2<Boolean, CaptureCreateState> {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$15(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Boolean pipMode, final CaptureCreateState state) {
    // The PiP layout is entered only when pipMode is true and no annotated segment exists yet.
    // Once a commentary segment is stored, a true pipMode still gives the normal layout.
    if (pipMode && state.annotated() == null) {
      this.screen.videoAnnotator.pipEnabled.setValue(true);
      this.screen.captureContainer.setVisibility(View.INVISIBLE);
      // Sticker editing is turned off while commentary is being recorded.
      this.screen.stickerContainer.setEnabled(false);
      this.screen.annotateContainer.setVisibility(View.VISIBLE);
      this.screen.swapCameraButton.setVisibility(View.VISIBLE);
      return;
    }

    this.screen.videoAnnotator.pipEnabled.setValue(false);
    this.screen.swapCameraButton.setVisibility(View.INVISIBLE);
    this.screen.annotateContainer.setVisibility(View.INVISIBLE);
    this.screen.captureContainer.setVisibility(View.VISIBLE);
    this.screen.stickerContainer.setEnabled(true);
    // The pip button stays enabled only while no annotated segment exists.
    this.screen.pipButton.setEnabled(state.annotated() == null);
  }
}

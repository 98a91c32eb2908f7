/*
 * Keeps the annotator's overlay video in step with the stored capture state, and closes the
 * activity once an upload is under way or done.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.data.api.model.capture.CaptureUploadMode;

import rx.functions.Action1;

class AnnotateCaptureScreen$17 implements Action1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$17(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void call(final Object captureState) {
    this.onCaptureStateChanged((CaptureCreateState)captureState);
  }

  public void onCaptureStateChanged(final CaptureCreateState captureState) {
    if (captureState.uploadMode() != CaptureUploadMode.UPLOADING && captureState.uploadMode() != CaptureUploadMode.UPLOADED) {
      // An annotated segment takes priority over a combined one. Showing the annotated segment
      // also sets pipMode to false, so the PiP layout closes once commentary is stored.
      if (captureState.annotated() != null) {
        this.screen.videoAnnotator.overlayUri.setValue(captureState.annotated().uri);
        this.screen.pipMode.setValue(false);
        return;
      }

      if (captureState.combined() != null) {
        this.screen.videoAnnotator.overlayUri.setValue(captureState.combined().uri);
        return;
      }

      // With neither segment present, the overlay is cleared.
      this.screen.videoAnnotator.overlayUri.setValue(null);
      return;
    }

    // Both UPLOADING and UPLOADED clear the overlay and finish the activity.
    this.screen.videoAnnotator.overlayUri.setValue(null);
    this.screen.getActivity().finish();
  }
}

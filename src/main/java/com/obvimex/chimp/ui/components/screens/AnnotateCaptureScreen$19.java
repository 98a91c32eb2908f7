/*
 * On a post button touch, writes the sticker container's overlays into the upload store for the
 * bound capture, then asks the store to upload it.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import rx.functions.Action1;

class AnnotateCaptureScreen$19 implements Action1 {
  final AnnotateCaptureScreen screen;
  final CaptureId captureId;

  AnnotateCaptureScreen$19(final AnnotateCaptureScreen screen, final CaptureId captureId) {
    super();
    this.screen = screen;
    this.captureId = captureId;
  }

  @Override
  public void call(final Object motionEvent) {
    this.onPostClicked((MotionEvent)motionEvent);
  }

  public void onPostClicked(final MotionEvent motionEvent) {
    // The overlays are read from the container at the moment of the touch and stored before upload
    // is called for the same id.
    this.screen.captureUploadStore.setOverlays(this.captureId, this.screen.stickerContainer.getCaptureOverlays());
    this.screen.captureUploadStore.upload(this.captureId);
  }
}

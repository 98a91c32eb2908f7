/*
 * Action run after the user confirms deletion. It asks the CaptureQueryStore to delete the capture
 * held by the menu and subscribes to the result on the display.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action0;

class CapturePreviewDisplay$2$2$1 implements Action0 {
  final CapturePreviewDisplay$2$2 deleteOwner;

  CapturePreviewDisplay$2$2$1(CapturePreviewDisplay$2$2 deleteOwner) {
    this.deleteOwner = deleteOwner;
  }

  @Override
  public void call() {
    // The observable is subscribed under the key "deleteCapture", and the capture deleted is the
    // one the enclosing menu was created with.
    deleteOwner.menu.display.subscribe("deleteCapture", deleteOwner.menu.display.captureQueryStore.deleteCapture(deleteOwner.menu.capture));
  }
}

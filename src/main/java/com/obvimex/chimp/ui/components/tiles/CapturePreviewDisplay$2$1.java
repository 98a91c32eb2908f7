/*
 * Click handler for the Share button of a capture's options dialog: it opens a ShareDialog for the
 * capture currently set on the display.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.chimp.ui.components.ShareDialog;

import timber.log.Timber;

class CapturePreviewDisplay$2$1 implements View.OnClickListener {
  final CapturePreviewDisplay$2 menu;

  CapturePreviewDisplay$2$1(CapturePreviewDisplay$2 menu) {
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    ShareDialog dialog = ShareDialog.createForContext(ShareDialog.class, menu.display.getContext());
    if (dialog != null) {
      // Reads the display's capture property at click time, not the capture the menu was built
      // with.
      dialog.shareable.set(menu.display.capture.get());
      dialog.show();
    } else {
      // createForContext can return null here, and the tap then only logs an error.
      Timber.e("Could not create share dialog");
    }
  }
}

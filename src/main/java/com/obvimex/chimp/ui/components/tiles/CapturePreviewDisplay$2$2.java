/*
 * Click handler for the Delete button, which asks for confirmation before anything is removed.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.android.R;

class CapturePreviewDisplay$2$2 implements View.OnClickListener {
  final CapturePreviewDisplay$2 menu;

  CapturePreviewDisplay$2$2(CapturePreviewDisplay$2 menu) {
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    // The delete action is only passed to showConfirmDialog here, so deletion starts only if the
    // user confirms.
    menu.display.showConfirmDialog(menu.display.getString(R.string.delete_confirmation), new CapturePreviewDisplay$2$2$1(this));
  }
}

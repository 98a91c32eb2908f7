/*
 * Route chooser dialog that uses the app's cast dialog style. After the base dialog builds its
 * window, it pads the window's decor view.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteChooserDialog;
import android.view.View;
import android.view.Window;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.DisplayUtil;

public class CastButton$CastRouteChooserDialog extends MediaRouteChooserDialog {
  public CastButton$CastRouteChooserDialog(Context context) {
    super(context, R.style.AppTheme_Dialog_Cast);
  }

  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Window window = getWindow();
    View w = window.getDecorView();
    // Padding is 5dp on top, 20dp at the bottom and 10dp on each side, each converted to pixels
    // for this context.
    int top = DisplayUtil.dpToPx(5, getContext());
    int bottom = DisplayUtil.dpToPx(20, getContext());
    int horizontal = DisplayUtil.dpToPx(10, getContext());
    // Applied after super.onCreate, once the base dialog has set up the window content.
    w.setPadding(horizontal, top, horizontal, bottom);
  }
}

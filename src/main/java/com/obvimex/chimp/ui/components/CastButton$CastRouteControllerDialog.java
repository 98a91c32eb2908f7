/*
 * Route controller dialog themed with the cast controller style. After the base dialog's onCreate,
 * it pads the window's decor view.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteControllerDialog;
import android.view.View;
import android.view.Window;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.DisplayUtil;

public class CastButton$CastRouteControllerDialog extends MediaRouteControllerDialog {
  public CastButton$CastRouteControllerDialog(Context context) {
    super(context, R.style.AppTheme_Dialog_CastController);
  }

  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Window window = getWindow();
    View w = window.getDecorView();
    int top = DisplayUtil.dpToPx(5, getContext());
    int bottom = DisplayUtil.dpToPx(20, getContext());
    // Top and bottom match the chooser at 5dp and 20dp, but each side gets 30dp instead of 10dp.
    int horizontal = DisplayUtil.dpToPx(30, getContext());
    w.setPadding(horizontal, top, horizontal, bottom);
  }
}

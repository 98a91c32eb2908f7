/*
 * Fragment hook that makes the route chooser show CastButton$CastRouteChooserDialog in place of
 * the stock chooser dialog.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteChooserDialog;
import android.support.v7.app.MediaRouteChooserDialogFragment;

public class CastButton$CastRouteChooserDialogFragment extends MediaRouteChooserDialogFragment {
  @Override
  public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle bundle) {
    return new CastButton$CastRouteChooserDialog(context);
  }
}

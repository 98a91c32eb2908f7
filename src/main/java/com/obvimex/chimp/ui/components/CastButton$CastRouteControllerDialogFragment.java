/*
 * Fragment hook that makes the route controller show CastButton$CastRouteControllerDialog in place
 * of the stock controller dialog.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteControllerDialog;
import android.support.v7.app.MediaRouteControllerDialogFragment;

public class CastButton$CastRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {
  @Override
  public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle bundle) {
    return new CastButton$CastRouteControllerDialog(context);
  }
}

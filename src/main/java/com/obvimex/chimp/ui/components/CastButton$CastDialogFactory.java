/*
 * Gives the media route button its own chooser and controller dialog fragments, so both dialogs
 * use the app's cast themes and padding.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.app.MediaRouteChooserDialogFragment;
import android.support.v7.app.MediaRouteControllerDialogFragment;
import android.support.v7.app.MediaRouteDialogFactory;

public class CastButton$CastDialogFactory extends MediaRouteDialogFactory {
  @Override
  public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
    return new CastButton$CastRouteChooserDialogFragment();
  }

  @Override
  public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
    return new CastButton$CastRouteControllerDialogFragment();
  }
}

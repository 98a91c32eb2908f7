/*
 * Binds ExoDisplay's surface view and aspect-ratio container by id from a view source, and clears
 * both references on reset.
 */
package com.obvimex.chimp.ui.components;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.obvimex.android.R;

public class ExoDisplay$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExoDisplay target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = (SurfaceView) view;
    view = finder.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer'");
    target.surfaceContainer = (AspectRatioFrameLayout) view;
  }

  public static void reset(ExoDisplay target) {
    target.surfaceView = null;
    target.surfaceContainer = null;
  }
}

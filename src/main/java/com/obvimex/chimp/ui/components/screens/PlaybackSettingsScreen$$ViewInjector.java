/*
 * Butter Knife view binder for the screen. inject() looks up the toolbar by id in the source view
 * and fails if it is absent; reset() clears the field again.
 */
package com.obvimex.chimp.ui.components.screens;

import butterknife.ButterKnife;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.views.VesselToolbar;

/**
 * A view injector for com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen.
 */
public class PlaybackSettingsScreen$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen target, Object source) {
    target.toolbar = (VesselToolbar) finder.findRequiredView(source, R.id.vessel_toolbar, "field 'toolbar'");
  }

  public static void reset(com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen target) {
    target.toolbar = null;
  }
}

/*
 * Dagger 1 module adapter for UIModule. It declares which classes UIModule may inject and creates
 * the module instance. getBindings registers the module's three providers under their keys.
 */
package com.obvimex.chimp.ui;

import com.squareup.picasso.Picasso;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the bindings provided by {@link UIModule}.
 */
public final class UIModule$$ModuleAdapter extends ModuleAdapter<UIModule> {
  private static final String[] INJECTS = {
      "members/com.obvimex.chimp.ui.activities.SplashActivity",
      "members/com.obvimex.chimp.ui.activities.VesselActivity",
      "members/com.obvimex.chimp.ui.activities.DrawerActivity",
      "members/com.obvimex.chimp.ui.activities.FullscreenActivity",
      "members/com.obvimex.chimp.ui.activities.CaptureActivity",
      "members/com.obvimex.chimp.ui.activities.ThreadActivity",
      "members/com.obvimex.chimp.ui.activities.LandingActivity",
      "members/com.obvimex.chimp.ui.activities.LoginActivity",
      "members/com.obvimex.chimp.ui.activities.VideoActivity",
      "members/com.obvimex.chimp.ui.fragments.VesselFragment",
      "members/com.obvimex.chimp.ui.viewmodel.SideMenuVM",
      "members/com.obvimex.chimp.ui.viewmodel.SignupVM",
      "members/com.obvimex.chimp.ui.viewmodel.UpsellVM",
      "members/com.obvimex.chimp.ui.viewmodel.WatchVM",
      "members/com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM",
      "members/com.obvimex.chimp.ui.viewmodel.FilterSortVM",
      "members/com.obvimex.chimp.ui.viewmodel.FilterOptionVM",
      "members/com.obvimex.chimp.ui.viewmodel.SortOptionVM",
      "members/com.obvimex.chimp.ui.viewmodel.GridSectionVM",
      "members/com.obvimex.chimp.ui.viewmodel.ScrollerSectionVM",
      "members/com.obvimex.chimp.ui.viewmodel.CaptureSectionVM",
      "members/com.obvimex.chimp.ui.viewmodel.CudaTileGridVM",
      "members/com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen",
      "members/com.obvimex.chimp.ui.components.CommentDisplay",
      "members/com.obvimex.chimp.ui.components.video.ExoDisplay",
      "members/com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs",
      "members/com.obvimex.chimp.ui.rx.RxMediaRouter",
      "members/com.obvimex.chimp.util.ChimpDumperPlugin",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * UIModule includes no other modules; its outside dependencies come from whatever graph it is
   * added to.
   */
  private static final Class<?>[] INCLUDES = { };

  public UIModule$$ModuleAdapter() {
    // overrides=false, complete=false, library=true, as in the @Module annotation.
    super(UIModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public UIModule newModule() {
    // Uses the no-argument constructor, so UIModule must keep one.
    return new UIModule();
  }

  @Override
  public void getBindings(BindingsGroup map, UIModule module) {
    // Each key here must equal the key its adapter passes to super. If they differ, the dependency
    // lookups in the other adapters fail to link.
    map.contributeProvidesBinding("com.obvimex.chimp.ui.VesselPicassoMemoryCache", new UIModule$$ModuleAdapter$ProvideVesselPicassoMemoryCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso", new UIModule$$ModuleAdapter$ProvidePicassoProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", new UIModule$$ModuleAdapter$ProvideIsTabletProvidesAdapter(module));
  }
}

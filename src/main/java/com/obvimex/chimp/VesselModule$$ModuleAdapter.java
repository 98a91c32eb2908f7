/*
 * Dagger module adapter for VesselModule that describes what the module injects and includes, and
 * registers its three provides bindings with the graph.
 */
package com.obvimex.chimp;

import com.obvimex.chimp.data.DataModule;
import com.obvimex.chimp.ui.UIModule;
import com.obvimex.chimp.ui.components.ComponentsModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class VesselModule$$ModuleAdapter extends ModuleAdapter<VesselModule> {
  /**
   * Only VesselApp's members are listed as an injection entry point.
   */
  private static final String[] INJECTS = { "members/com.obvimex.chimp.VesselApp", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
      UIModule.class,
      DataModule.class,
      ComponentsModule.class,
  };

  public VesselModule$$ModuleAdapter() {
    super(VesselModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, VesselModule module) {
    // Each key string must equal the key the matching adapter passes to its super constructor; for
    // example both here and in the ProvidesApplication adapter it is android.app.Application.
    map.contributeProvidesBinding("android.app.Application", new VesselModule$$ModuleAdapter$ProvidesApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.obvimex.chimp.VesselApp", new VesselModule$$ModuleAdapter$ProvideVesselAppProvidesAdapter(module));
    map.contributeProvidesBinding("com.obvimex.chimp.core.rx.VesselHandlerScheduler", new VesselModule$$ModuleAdapter$ProvideVesselHandlerSchedulerProvidesAdapter(module));
  }
}

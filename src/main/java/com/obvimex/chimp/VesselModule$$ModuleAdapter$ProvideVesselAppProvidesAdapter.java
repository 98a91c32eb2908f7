/*
 * Dagger provides binding that answers requests for VesselApp by calling
 * VesselModule.provideVesselApp. The true flag in the constructor marks the binding as a
 * singleton, matching the @Singleton on that module method.
 */
package com.obvimex.chimp;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class VesselModule$$ModuleAdapter$ProvideVesselAppProvidesAdapter extends ProvidesBinding<VesselApp>
    implements Provider<VesselApp> {
  private final VesselModule module;

  public VesselModule$$ModuleAdapter$ProvideVesselAppProvidesAdapter(VesselModule module) {
    super("com.obvimex.chimp.VesselApp", true, "com.obvimex.chimp.VesselModule", "provideVesselApp");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public VesselApp get() {
    return module.provideVesselApp();
  }
}

/*
 * Supplies the single VesselEnvironment that the three RestAdapter bindings read. Having no
 * dependencies, it overrides only get, which calls ApiModule.provideVesselEnvironment.
 */
package com.obvimex.chimp.data.api;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideVesselEnvironmentProvidesAdapter extends ProvidesBinding<VesselEnvironment> implements Provider<VesselEnvironment> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideVesselEnvironmentProvidesAdapter(ApiModule module) {
    // True marks it as a singleton, so every adapter shares one instance.
    super("com.obvimex.chimp.data.api.VesselEnvironment", true, "com.obvimex.chimp.data.api.ApiModule", "provideVesselEnvironment");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public VesselEnvironment get() {
    return module.provideVesselEnvironment();
  }
}

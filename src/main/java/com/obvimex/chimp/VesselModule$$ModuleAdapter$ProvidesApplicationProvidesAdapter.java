/*
 * Dagger provides binding for the android.app.Application key that calls
 * VesselModule.provideApplication, so anything injecting Application receives the VesselApp held
 * by the module. The true constructor flag marks it as a singleton.
 */
package com.obvimex.chimp;

import android.app.Application;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class VesselModule$$ModuleAdapter$ProvidesApplicationProvidesAdapter extends ProvidesBinding<Application>
    implements Provider<Application> {
  private final VesselModule module;

  public VesselModule$$ModuleAdapter$ProvidesApplicationProvidesAdapter(VesselModule module) {
    super("android.app.Application", true, "com.obvimex.chimp.VesselModule", "providesApplication");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public Application get() {
    return module.provideApplication();
  }
}

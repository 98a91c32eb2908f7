/*
 * Dagger provides binding for VesselHandlerScheduler, registered by VesselModule$$ModuleAdapter,
 * that delegates to VesselModule.provideVesselHandlerScheduler. It is flagged singleton, and since
 * the module returns the shared VesselHandlerScheduler.INSTANCE, every request gets that same
 * object.
 */
package com.obvimex.chimp;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class VesselModule$$ModuleAdapter$ProvideVesselHandlerSchedulerProvidesAdapter extends ProvidesBinding<VesselHandlerScheduler>
    implements Provider<VesselHandlerScheduler> {
  private final VesselModule module;

  public VesselModule$$ModuleAdapter$ProvideVesselHandlerSchedulerProvidesAdapter(VesselModule module) {
    super("com.obvimex.chimp.core.rx.VesselHandlerScheduler", true, "com.obvimex.chimp.VesselModule", "provideVesselHandlerScheduler");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public VesselHandlerScheduler get() {
    return module.provideVesselHandlerScheduler();
  }
}

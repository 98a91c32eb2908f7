/*
 * Dagger 1 singleton binding for VesselPicassoMemoryCache. attach looks up the Application
 * binding, getDependencies reports it, and get calls UIModule.provideVesselPicassoMemoryCache with
 * it. The Picasso binding in this module depends on this key.
 */
package com.obvimex.chimp.ui;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class UIModule$$ModuleAdapter$ProvideVesselPicassoMemoryCacheProvidesAdapter extends ProvidesBinding<VesselPicassoMemoryCache> implements Provider<VesselPicassoMemoryCache> {
  private final UIModule module;
  private Binding<Application> app;

  public UIModule$$ModuleAdapter$ProvideVesselPicassoMemoryCacheProvidesAdapter(UIModule module) {
    super("com.obvimex.chimp.ui.VesselPicassoMemoryCache", true, "com.obvimex.chimp.ui.UIModule", "provideVesselPicassoMemoryCache");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    app = (Binding<Application>) linker.requestBinding("android.app.Application", UIModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
  }

  @Override
  public VesselPicassoMemoryCache get() {
    // Called once per graph, since the binding is a singleton.
    return module.provideVesselPicassoMemoryCache(app.get());
  }
}

/*
 * Dagger 1 binding for CaptureService. attach resolves the unqualified RestAdapter,
 * getDependencies exposes it to validation, and get passes its instance to
 * ApiModule.provideCaptureService.
 */
package com.obvimex.chimp.data.api;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideCaptureServiceProvidesAdapter extends ProvidesBinding<CaptureService> implements Provider<CaptureService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideCaptureServiceProvidesAdapter(ApiModule module) {
    // The key, the singleton flag, the module class and the method name identify this binding
    // within the graph.
    super("com.obvimex.chimp.data.api.CaptureService", true, "com.obvimex.chimp.data.api.ApiModule", "provideCaptureService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapter);
  }

  @Override
  public CaptureService get() {
    // The adapter's own binding decides whether the same RestAdapter instance comes back each
    // time.
    return module.provideCaptureService(restAdapter.get());
  }
}

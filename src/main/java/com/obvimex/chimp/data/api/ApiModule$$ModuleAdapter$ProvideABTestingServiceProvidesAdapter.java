/*
 * Supplies ABTestingService to a Dagger 1 graph. attach looks up the unqualified RestAdapter
 * binding, getDependencies reports it, and get passes that adapter's instance to
 * ApiModule.provideABTestingService.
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
public final class ApiModule$$ModuleAdapter$ProvideABTestingServiceProvidesAdapter extends ProvidesBinding<ABTestingService> implements Provider<ABTestingService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideABTestingServiceProvidesAdapter(ApiModule module) {
    // The key must match the string ApiModule$$ModuleAdapter registers under. The true argument
    // flags the binding as a singleton.
    super("com.obvimex.chimp.data.api.ABTestingService", true, "com.obvimex.chimp.data.api.ApiModule", "provideABTestingService");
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
  public ABTestingService get() {
    // Valid only after attach has run, since restAdapter is still null before that.
    return module.provideABTestingService(restAdapter.get());
  }
}

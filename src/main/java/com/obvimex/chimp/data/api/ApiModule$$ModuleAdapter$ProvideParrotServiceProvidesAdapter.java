/*
 * Dagger 1 binding for ParrotService. attach resolves the beacon-qualified RestAdapter,
 * getDependencies exposes it for validation, and get passes that adapter to
 * ApiModule.provideParrotService.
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
public final class ApiModule$$ModuleAdapter$ProvideParrotServiceProvidesAdapter extends ProvidesBinding<ParrotService> implements Provider<ParrotService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideParrotServiceProvidesAdapter(ApiModule module) {
    super("com.obvimex.chimp.data.api.ParrotService", true, "com.obvimex.chimp.data.api.ApiModule", "provideParrotService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // ParrotService is built on the beacon adapter, whose endpoint comes from field g of the
    // environment rather than f, and which applies no ApiHeaders interceptor.
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=beacon)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapter);
  }

  @Override
  public ParrotService get() {
    return module.provideParrotService(restAdapter.get());
  }
}

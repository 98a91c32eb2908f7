/*
 * Dagger 1 binding for LionService. attach resolves the lion-qualified RestAdapter,
 * getDependencies reports it, and get passes that instance to ApiModule.provideLionService.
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
public final class ApiModule$$ModuleAdapter$ProvideLionServiceProvidesAdapter extends ProvidesBinding<LionService> implements Provider<LionService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideLionServiceProvidesAdapter(ApiModule module) {
    super("com.obvimex.chimp.data.api.LionService", true, "com.obvimex.chimp.data.api.ApiModule", "provideLionService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // This is the lion key, so the service gets the adapter built with the lion Gson instead of
    // the main one.
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=lion)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapter);
  }

  @Override
  public LionService get() {
    // Each call goes through the adapter binding, which the graph treats as a singleton.
    return module.provideLionService(restAdapter.get());
  }
}

/*
 * Dagger 1 binding for CommentsService. attach resolves the unqualified RestAdapter,
 * getDependencies reports it, and get passes that instance to ApiModule.provideCommentsService.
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
public final class ApiModule$$ModuleAdapter$ProvideCommentsServiceProvidesAdapter extends ProvidesBinding<CommentsService> implements Provider<CommentsService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideCommentsServiceProvidesAdapter(ApiModule module) {
    // True marks the binding as a singleton, matching @Singleton on the module method.
    super("com.obvimex.chimp.data.api.CommentsService", true, "com.obvimex.chimp.data.api.ApiModule", "provideCommentsService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match exactly the one the RestAdapter binding is registered under.
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapter);
  }

  @Override
  public CommentsService get() {
    return module.provideCommentsService(restAdapter.get());
  }
}

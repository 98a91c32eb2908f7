/*
 * Dagger 1 binding for ItemsService. attach fetches the unqualified RestAdapter binding,
 * getDependencies reports it, and get calls ApiModule.provideItemsService with its instance.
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
public final class ApiModule$$ModuleAdapter$ProvideItemsServiceProvidesAdapter extends ProvidesBinding<ItemsService> implements Provider<ItemsService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideItemsServiceProvidesAdapter(ApiModule module) {
    super("com.obvimex.chimp.data.api.ItemsService", true, "com.obvimex.chimp.data.api.ApiModule", "provideItemsService");
    this.module = module;
    // Library mode keeps an unused binding from failing graph validation.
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
  public ItemsService get() {
    // A NullPointerException follows if this is called before attach.
    return module.provideItemsService(restAdapter.get());
  }
}

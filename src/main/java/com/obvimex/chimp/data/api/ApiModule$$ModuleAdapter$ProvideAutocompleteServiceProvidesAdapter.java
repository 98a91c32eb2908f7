/*
 * Dagger 1 binding for AutocompleteService. attach resolves the unqualified RestAdapter,
 * getDependencies reports it for validation, and get calls ApiModule.provideAutocompleteService
 * with that adapter.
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
public final class ApiModule$$ModuleAdapter$ProvideAutocompleteServiceProvidesAdapter extends ProvidesBinding<AutocompleteService> implements Provider<AutocompleteService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideAutocompleteServiceProvidesAdapter(ApiModule module) {
    super("com.obvimex.chimp.data.api.AutocompleteService", true, "com.obvimex.chimp.data.api.ApiModule", "provideAutocompleteService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // This is the unqualified key, not the lion or beacon one, so this service shares the main
    // RestAdapter with most other services.
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapter);
  }

  @Override
  public AutocompleteService get() {
    // Each call delegates to the binding; the true singleton flag in the constructor is what lets
    // the graph reuse one instance.
    return module.provideAutocompleteService(restAdapter.get());
  }
}

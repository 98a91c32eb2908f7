/*
 * Supplies the Gson qualified as @Named("autocomplete"). It has no dependencies, so it needs no
 * attach step, and get simply calls ApiModule.provideAutocompleteGson.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideAutocompleteGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideAutocompleteGsonProvidesAdapter(ApiModule module) {
    // The qualifier is part of the key, so requests must use this exact string.
    super("@javax.inject.Named(value=autocomplete)/com.google.gson.Gson", true, "com.obvimex.chimp.data.api.ApiModule", "provideAutocompleteGson");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Gson get() {
    return module.provideAutocompleteGson();
  }
}

/*
 * Dagger 1 binding for the unqualified Gson. With no dependencies it skips attach, and get calls
 * ApiModule.provideGson.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter(ApiModule module) {
    // Both the main and the beacon RestAdapter bindings request this key.
    super("com.google.gson.Gson", true, "com.obvimex.chimp.data.api.ApiModule", "provideGson");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Gson get() {
    return module.provideGson();
  }
}

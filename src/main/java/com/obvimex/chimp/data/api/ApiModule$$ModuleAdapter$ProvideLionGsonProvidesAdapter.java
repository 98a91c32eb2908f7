/*
 * Supplies the Gson qualified as @Named("lion"); within this module, only the lion RestAdapter
 * binding requests it. get calls ApiModule.provideLionGson.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideLionGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideLionGsonProvidesAdapter(ApiModule module) {
    // The "lion" qualifier in the key keeps this binding apart from the unqualified Gson.
    super("@javax.inject.Named(value=lion)/com.google.gson.Gson", true, "com.obvimex.chimp.data.api.ApiModule", "provideLionGson");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Gson get() {
    return module.provideLionGson();
  }
}

/*
 * Supplies Retrofit's RestAdapter.LogLevel with no dependencies. get calls
 * ApiModule.provideRestLogLevel, and all three RestAdapter bindings request this key.
 */
package com.obvimex.chimp.data.api;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter.LogLevel;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideRestLogLevelProvidesAdapter extends ProvidesBinding<LogLevel> implements Provider<LogLevel> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideRestLogLevelProvidesAdapter(ApiModule module) {
    // The $ in the key is the binary name of the nested LogLevel type.
    super("retrofit.RestAdapter$LogLevel", true, "com.obvimex.chimp.data.api.ApiModule", "provideRestLogLevel");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public LogLevel get() {
    return module.provideRestLogLevel();
  }
}

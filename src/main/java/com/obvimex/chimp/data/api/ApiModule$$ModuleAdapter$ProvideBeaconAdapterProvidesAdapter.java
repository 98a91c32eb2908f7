/*
 * Builds the RestAdapter qualified as @Named("beacon") for a Dagger 1 graph. attach resolves four
 * bindings: the environment, the HTTP Client, the unqualified Gson and the log level. get passes
 * their instances to ApiModule.provideBeaconAdapter in the order of that method's parameters, and
 * getDependencies reports the same four for validation.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.RestAdapter.LogLevel;
import retrofit.client.Client;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideBeaconAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
  private final ApiModule module;
  /**
   * There is one field per module-method parameter, and each one stays null until attach sets it.
   */
  private Binding<VesselEnvironment> environment;
  private Binding<Client> client;
  private Binding<Gson> gson;
  private Binding<LogLevel> logLevel;

  public ApiModule$$ModuleAdapter$ProvideBeaconAdapterProvidesAdapter(ApiModule module) {
    super("@javax.inject.Named(value=beacon)/retrofit.RestAdapter", true, "com.obvimex.chimp.data.api.ApiModule", "provideBeaconAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    environment = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", ApiModule.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ApiModule.class, getClass().getClassLoader());
    // Requests the default Gson rather than a named one, so this adapter uses the same converter
    // settings as the main adapter.
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    logLevel = (Binding<LogLevel>) linker.requestBinding("retrofit.RestAdapter$LogLevel", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(environment);
    getBindings.add(client);
    getBindings.add(gson);
    // Unlike the main and lion adapter bindings, this one lists no ApiHeaders binding.
    getBindings.add(logLevel);
  }

  @Override
  public RestAdapter get() {
    return module.provideBeaconAdapter(environment.get(), client.get(), gson.get(), logLevel.get());
  }
}

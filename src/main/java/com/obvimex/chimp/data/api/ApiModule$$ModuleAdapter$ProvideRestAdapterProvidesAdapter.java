/*
 * Builds the unqualified RestAdapter for a Dagger 1 graph; six service bindings depend on it.
 * attach resolves five bindings: the environment, the HTTP Client, ApiHeaders, the unqualified
 * Gson and the log level. get passes their instances to ApiModule.provideRestAdapter in the order
 * of its parameters, and getDependencies reports the same five so graph validation sees them all.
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
public final class ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
  private final ApiModule module;
  private Binding<VesselEnvironment> environment;
  private Binding<Client> client;
  /**
   * ApiHeaders has no binding in ApiModule$$ModuleAdapter, so another module in the graph must
   * provide it.
   */
  private Binding<ApiHeaders> apiHeaders;
  private Binding<Gson> gson;
  private Binding<LogLevel> logLevel;

  public ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(ApiModule module) {
    super("retrofit.RestAdapter", true, "com.obvimex.chimp.data.api.ApiModule", "provideRestAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    environment = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", ApiModule.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ApiModule.class, getClass().getClassLoader());
    apiHeaders = (Binding<ApiHeaders>) linker.requestBinding("com.obvimex.chimp.data.api.ApiHeaders", ApiModule.class, getClass().getClassLoader());
    // The unqualified Gson key, as opposed to the lion one that the lion adapter requests.
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    logLevel = (Binding<LogLevel>) linker.requestBinding("retrofit.RestAdapter$LogLevel", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(environment);
    getBindings.add(client);
    getBindings.add(apiHeaders);
    getBindings.add(gson);
    getBindings.add(logLevel);
  }

  @Override
  public RestAdapter get() {
    // The result is the adapter whose error handler converts failures into VesselError.
    return module.provideRestAdapter(environment.get(), client.get(), apiHeaders.get(), gson.get(), logLevel.get());
  }
}

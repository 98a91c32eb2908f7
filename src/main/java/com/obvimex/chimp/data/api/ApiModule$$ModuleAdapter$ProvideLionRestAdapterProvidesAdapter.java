/*
 * Builds the RestAdapter qualified as @Named("lion"), which the LionService binding consumes.
 * attach resolves five bindings: the environment, the HTTP Client, ApiHeaders, the lion Gson and
 * the log level. get passes their instances to ApiModule.provideLionRestAdapter in parameter
 * order, and getDependencies reports the same five so graph validation sees every one.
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
public final class ApiModule$$ModuleAdapter$ProvideLionRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
  private final ApiModule module;
  private Binding<VesselEnvironment> environment;
  private Binding<Client> client;
  /**
   * ApiModule installs this value as the adapter's request interceptor.
   */
  private Binding<ApiHeaders> apiHeaders;
  private Binding<Gson> gson;
  private Binding<LogLevel> logLevel;

  public ApiModule$$ModuleAdapter$ProvideLionRestAdapterProvidesAdapter(ApiModule module) {
    super("@javax.inject.Named(value=lion)/retrofit.RestAdapter", true, "com.obvimex.chimp.data.api.ApiModule", "provideLionRestAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    environment = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", ApiModule.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ApiModule.class, getClass().getClassLoader());
    apiHeaders = (Binding<ApiHeaders>) linker.requestBinding("com.obvimex.chimp.data.api.ApiHeaders", ApiModule.class, getClass().getClassLoader());
    // Asks for the lion-qualified Gson, matching @Named("lion") on the module method's gson
    // parameter; the plain key here would inject the main Gson instead.
    gson = (Binding<Gson>) linker.requestBinding("@javax.inject.Named(value=lion)/com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    logLevel = (Binding<LogLevel>) linker.requestBinding("retrofit.RestAdapter$LogLevel", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(environment);
    getBindings.add(client);
    getBindings.add(apiHeaders);
    getBindings.add(gson);
    // The order of these adds is not significant; only their presence matters for validation.
    getBindings.add(logLevel);
  }

  @Override
  public RestAdapter get() {
    // The argument order must follow provideLionRestAdapter's signature, and all five fields must
    // have been set by attach first.
    return module.provideLionRestAdapter(environment.get(), client.get(), apiHeaders.get(), gson.get(), logLevel.get());
  }
}

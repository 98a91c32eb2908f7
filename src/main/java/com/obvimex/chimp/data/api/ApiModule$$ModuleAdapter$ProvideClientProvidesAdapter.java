/*
 * Binds Retrofit's Client type in a Dagger 1 graph by wrapping the OkHttpClient binding. attach
 * resolves it, getDependencies reports it, and get passes its instance to ApiModule.provideClient.
 */
package com.obvimex.chimp.data.api;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * Provides Dagger bindings
 */
public final class ApiModule$$ModuleAdapter$ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
  private final ApiModule module;
  private Binding<OkHttpClient> okHttpClient;

  public ApiModule$$ModuleAdapter$ProvideClientProvidesAdapter(ApiModule module) {
    super("retrofit.client.Client", true, "com.obvimex.chimp.data.api.ApiModule", "provideClient");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // ApiModule$$ModuleAdapter contributes no OkHttpClient key, so another module in the same
    // graph has to supply it for linking to succeed.
    okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(okHttpClient);
  }

  @Override
  public Client get() {
    // All three RestAdapter bindings request this Client key.
    return module.provideClient(okHttpClient.get());
  }
}

/*
 * Dagger 1 binding for AccountService. The linker resolves the plain RestAdapter in attach, and
 * get hands that adapter's instance to ApiModule.provideAccountService, which builds the service
 * from it.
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
public final class ApiModule$$ModuleAdapter$ProvideAccountServiceProvidesAdapter extends ProvidesBinding<AccountService> implements Provider<AccountService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapter;

  public ApiModule$$ModuleAdapter$ProvideAccountServiceProvidesAdapter(ApiModule module) {
    super("com.obvimex.chimp.data.api.AccountService", true, "com.obvimex.chimp.data.api.ApiModule", "provideAccountService");
    this.module = module;
    // Library mode stops the graph from reporting this binding as unused when nothing injects it.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing the adapter lets graph validation see this dependency.
    getBindings.add(restAdapter);
  }

  @Override
  public AccountService get() {
    return module.provideAccountService(restAdapter.get());
  }
}

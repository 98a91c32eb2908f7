/*
 * Supplies SearchStore from three bindings. attach resolves AutocompleteService, QueryStore and
 * NetworkStore by key, getDependencies reports all three for graph validation, and get resolves
 * each and passes them to DataModule.provideSearchStore in that parameter order.
 */
package com.obvimex.chimp.data;

import com.obvimex.chimp.data.api.AutocompleteService;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.SearchStore;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideSearchStoreProvidesAdapter extends ProvidesBinding<SearchStore> implements Provider<SearchStore> {
  private final DataModule module;
  private Binding<AutocompleteService> autocompleteService;
  private Binding<QueryStore> queryStore;
  private Binding<NetworkStore> networkStore;

  public DataModule$$ModuleAdapter$ProvideSearchStoreProvidesAdapter(DataModule module) {
    super("com.obvimex.chimp.data.stores.SearchStore", true, "com.obvimex.chimp.data.DataModule", "provideSearchStore");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the plain type name with no qualifier, so any unqualified binding of that type
    // in the graph satisfies it.
    autocompleteService = (Binding<AutocompleteService>) linker.requestBinding("com.obvimex.chimp.data.api.AutocompleteService", DataModule.class, getClass().getClassLoader());
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", DataModule.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Leaving one of these out would hide that dependency from graph validation, while get would
    // still call its binding.
    getBindings.add(autocompleteService);
    getBindings.add(queryStore);
    getBindings.add(networkStore);
  }

  @Override
  public SearchStore get() {
    // The three get calls run left to right, in the same order as provideSearchStore's parameters.
    return module.provideSearchStore(autocompleteService.get(), queryStore.get(), networkStore.get());
  }
}

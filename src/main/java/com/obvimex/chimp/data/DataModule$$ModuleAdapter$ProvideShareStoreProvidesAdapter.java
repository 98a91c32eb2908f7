/*
 * Supplies ShareStore. attach resolves the MetricsStore binding, get passes its value to
 * DataModule.provideShareStore, and getDependencies reports MetricsStore so the graph can check
 * that it is bound.
 */
package com.obvimex.chimp.data;

import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.ShareStore;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideShareStoreProvidesAdapter extends ProvidesBinding<ShareStore> implements Provider<ShareStore> {
  private final DataModule module;
  private Binding<MetricsStore> metricsStore;

  public DataModule$$ModuleAdapter$ProvideShareStoreProvidesAdapter(DataModule module) {
    super("com.obvimex.chimp.data.stores.ShareStore", true, "com.obvimex.chimp.data.DataModule", "provideShareStore");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // DataModule's adapter contributes no MetricsStore binding, so this lookup has to be satisfied
    // elsewhere in the graph.
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(metricsStore);
  }

  @Override
  public ShareStore get() {
    return module.provideShareStore(metricsStore.get());
  }
}

/*
 * Supplies the ScheduleStore binding. It has no dependencies, so unlike the sibling adapters it
 * overrides neither attach nor getDependencies, and get calls DataModule.provideScheduleStore
 * directly.
 */
package com.obvimex.chimp.data;

import com.obvimex.chimp.data.stores.ScheduleStore;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideScheduleStoreProvidesAdapter extends ProvidesBinding<ScheduleStore> implements Provider<ScheduleStore> {
  private final DataModule module;

  public DataModule$$ModuleAdapter$ProvideScheduleStoreProvidesAdapter(DataModule module) {
    // The true matches @Singleton on provideScheduleStore.
    super("com.obvimex.chimp.data.stores.ScheduleStore", true, "com.obvimex.chimp.data.DataModule", "provideScheduleStore");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ScheduleStore get() {
    return module.provideScheduleStore();
  }
}

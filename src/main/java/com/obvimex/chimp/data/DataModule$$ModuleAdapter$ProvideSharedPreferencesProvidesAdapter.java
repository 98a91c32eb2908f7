/*
 * Supplies the unqualified SharedPreferences that the preference adapters shown here resolve in
 * attach. This adapter gets Application in attach and passes it to
 * DataModule.provideSharedPreferences.
 */
package com.obvimex.chimp.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
  private final DataModule module;
  private Binding<Application> app;

  public DataModule$$ModuleAdapter$ProvideSharedPreferencesProvidesAdapter(DataModule module) {
    // Because this key carries no qualifier, it matches the plain
    // "android.content.SharedPreferences" lookups in those adapters character for character.
    super("android.content.SharedPreferences", true, "com.obvimex.chimp.data.DataModule", "provideSharedPreferences");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
  }

  @Override
  public SharedPreferences get() {
    // With the singleton flag set, the preference adapters share one SharedPreferences object
    // instead of each getting their own.
    return module.provideSharedPreferences(app.get());
  }
}

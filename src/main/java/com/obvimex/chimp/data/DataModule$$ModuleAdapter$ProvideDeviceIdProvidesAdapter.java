package com.obvimex.chimp.data;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideDeviceIdProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
  private final DataModule module;
  private Binding<SharedPreferences> preferences;

  public DataModule$$ModuleAdapter$ProvideDeviceIdProvidesAdapter(DataModule module) {
    // As a singleton, this reads the device id from the preferences once for the graph.
    super("@javax.inject.Named(value=deviceId)/java.lang.String", true, "com.obvimex.chimp.data.DataModule", "provideDeviceId");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // SharedPreferences has no qualifier, so its key is the bare class name.
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferences);
  }

  @Override
  public String get() {
    // This runs only after attach has set the preferences binding.
    return module.provideDeviceId(preferences.get());
  }
}

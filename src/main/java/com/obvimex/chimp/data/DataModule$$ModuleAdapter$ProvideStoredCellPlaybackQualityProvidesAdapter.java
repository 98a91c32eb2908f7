/*
 * Supplies the storedCellPlaybackQuality-qualified StringPreference. attach resolves
 * SharedPreferences, getDependencies exposes that one dependency, and get builds the preference
 * through DataModule.provideStoredCellPlaybackQuality.
 */
package com.obvimex.chimp.data;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideStoredCellPlaybackQualityProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
  private final DataModule module;
  private Binding<SharedPreferences> preferences;

  public DataModule$$ModuleAdapter$ProvideStoredCellPlaybackQualityProvidesAdapter(DataModule module) {
    // This key differs from the Wi-Fi playback quality adapter's only in the Named value, so
    // swapping the two values would give each injection point the other network's setting.
    super("@javax.inject.Named(value=storedCellPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", true, "com.obvimex.chimp.data.DataModule", "provideStoredCellPlaybackQuality");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // attach must run before get, since preferences is null until then.
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferences);
  }

  @Override
  public StringPreference get() {
    return module.provideStoredCellPlaybackQuality(preferences.get());
  }
}

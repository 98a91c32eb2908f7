/*
 * Supplies the viewCount-qualified IntPreference. attach resolves SharedPreferences,
 * getDependencies lists it for graph validation, and get builds the preference through
 * DataModule.provideViewCount.
 */
package com.obvimex.chimp.data;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.prefs.IntPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideViewCountProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
  private final DataModule module;
  private Binding<SharedPreferences> preferences;

  public DataModule$$ModuleAdapter$ProvideViewCountProvidesAdapter(DataModule module) {
    // sessionCount and viewCount share the IntPreference type, so the Named value is all that
    // routes a request to this adapter rather than the other.
    super("@javax.inject.Named(value=viewCount)/com.obvimex.chimp.data.prefs.IntPreference", true, "com.obvimex.chimp.data.DataModule", "provideViewCount");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferences);
  }

  @Override
  public IntPreference get() {
    // This fails if called before attach, since preferences is only assigned there.
    return module.provideViewCount(preferences.get());
  }
}

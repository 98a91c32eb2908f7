/*
 * Supplies the signupLock-qualified LongPreference. attach resolves SharedPreferences,
 * getDependencies lists it, and get passes it to DataModule.provideSignupLock.
 */
package com.obvimex.chimp.data;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.prefs.LongPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideSignupLockProvidesAdapter extends ProvidesBinding<LongPreference> implements Provider<LongPreference> {
  private final DataModule module;
  private Binding<SharedPreferences> preferences;

  public DataModule$$ModuleAdapter$ProvideSignupLockProvidesAdapter(DataModule module) {
    // The key has the same shape as the other preference keys; only the qualifier value and type
    // differ, and that string is what tells this LongPreference apart from rateUsDelay's.
    super("@javax.inject.Named(value=signupLock)/com.obvimex.chimp.data.prefs.LongPreference", true, "com.obvimex.chimp.data.DataModule", "provideSignupLock");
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
  public LongPreference get() {
    // Each call asks the module for a preference; the singleton flag passed to super is what keeps
    // one instance per graph.
    return module.provideSignupLock(preferences.get());
  }
}

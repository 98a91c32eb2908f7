/*
 * Supplies the rateUsDelay-qualified LongPreference. attach resolves SharedPreferences by key,
 * getDependencies lists it, and get builds the preference through DataModule.provideRateUsDelay
 * over that SharedPreferences object.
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
public final class DataModule$$ModuleAdapter$ProvideRateUsDelayProvidesAdapter extends ProvidesBinding<LongPreference> implements Provider<LongPreference> {
  private final DataModule module;
  private Binding<SharedPreferences> preferences;

  public DataModule$$ModuleAdapter$ProvideRateUsDelayProvidesAdapter(DataModule module) {
    // The key is the qualifier text, a slash and the type, so only a request for
    // @Named("rateUsDelay") LongPreference matches it exactly; any other name does not resolve
    // here.
    super("@javax.inject.Named(value=rateUsDelay)/com.obvimex.chimp.data.prefs.LongPreference", true, "com.obvimex.chimp.data.DataModule", "provideRateUsDelay");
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
    return module.provideRateUsDelay(preferences.get());
  }
}

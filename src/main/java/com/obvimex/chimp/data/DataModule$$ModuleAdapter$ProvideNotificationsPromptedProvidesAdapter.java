/*
 * Supplies the notificationsPrompted-qualified BooleanPreference to the Dagger 1 graph. attach
 * looks up the SharedPreferences binding, getDependencies reports it for graph validation, and get
 * passes its value to DataModule.provideNotificationsPrompted.
 */
package com.obvimex.chimp.data;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.prefs.BooleanPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideNotificationsPromptedProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
  private final DataModule module;
  private Binding<SharedPreferences> preferences;

  public DataModule$$ModuleAdapter$ProvideNotificationsPromptedProvidesAdapter(DataModule module) {
    // The key must match the one DataModule$$ModuleAdapter registers and the one each injection
    // point requests. The true marks the binding singleton, matching @Singleton on the module
    // method.
    super("@javax.inject.Named(value=notificationsPrompted)/com.obvimex.chimp.data.prefs.BooleanPreference", true, "com.obvimex.chimp.data.DataModule", "provideNotificationsPrompted");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // preferences stays null until the linker calls attach, so get and getDependencies rely on
    // attach having run first.
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferences);
  }

  @Override
  public BooleanPreference get() {
    return module.provideNotificationsPrompted(preferences.get());
  }
}

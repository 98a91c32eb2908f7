package com.obvimex.chimp.data;

import android.app.Application;

import com.obvimex.chimp.data.stores.DeviceStore;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideDeviceStoreProvidesAdapter extends ProvidesBinding<DeviceStore> implements Provider<DeviceStore> {
  private final DataModule module;
  private Binding<Application> app;

  public DataModule$$ModuleAdapter$ProvideDeviceStoreProvidesAdapter(DataModule module) {
    // As a singleton, the graph keeps one DeviceStore.
    super("com.obvimex.chimp.data.stores.DeviceStore", true, "com.obvimex.chimp.data.DataModule", "provideDeviceStore");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Application has no qualifier, so its key is the bare class name.
    app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
  }

  @Override
  public DeviceStore get() {
    // This runs only after attach has set the app binding.
    return module.provideDeviceStore(app.get());
  }
}

/*
 * Supplies the userAgent-qualified String. attach resolves Application, get passes it to
 * DataModule.provideUserAgent, and getDependencies lists Application for validation.
 */
package com.obvimex.chimp.data;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideUserAgentProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
  private final DataModule module;
  private Binding<Application> app;

  public DataModule$$ModuleAdapter$ProvideUserAgentProvidesAdapter(DataModule module) {
    // The qualifier is required because the key type is plain String, which other bindings in this
    // module share, deviceId and captureSessionId among them.
    super("@javax.inject.Named(value=userAgent)/java.lang.String", true, "com.obvimex.chimp.data.DataModule", "provideUserAgent");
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
  public String get() {
    return module.provideUserAgent(app.get());
  }
}

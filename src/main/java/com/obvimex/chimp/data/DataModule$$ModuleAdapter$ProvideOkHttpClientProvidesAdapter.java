/*
 * Supplies the graph's OkHttpClient. attach resolves the Application binding, get hands its value
 * to DataModule.provideOkHttpClient, and getDependencies exposes that Application link for
 * validation.
 */
package com.obvimex.chimp.data;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
  private final DataModule module;
  private Binding<Application> app;

  public DataModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(DataModule module) {
    super("com.squareup.okhttp.OkHttpClient", true, "com.obvimex.chimp.data.DataModule", "provideOkHttpClient");
    this.module = module;
    // A library binding is not reported as unused when no injection point in the graph asks for
    // it.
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
  public OkHttpClient get() {
    // app.get() returns the Application from whichever module binds it, since DataModule's adapter
    // contributes no Application binding.
    return module.provideOkHttpClient(app.get());
  }
}

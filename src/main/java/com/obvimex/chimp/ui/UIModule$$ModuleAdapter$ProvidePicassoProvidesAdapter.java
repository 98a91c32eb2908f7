/*
 * Dagger 1 singleton binding for Picasso. attach looks up the Application, OkHttpClient and
 * VesselPicassoMemoryCache bindings, and getDependencies reports all three. get passes them to
 * UIModule.providePicasso in the order of its parameters.
 */
package com.obvimex.chimp.ui;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class UIModule$$ModuleAdapter$ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
  private final UIModule module;
  private Binding<Application> app;
  private Binding<OkHttpClient> client;
  private Binding<VesselPicassoMemoryCache> memoryCache;

  public UIModule$$ModuleAdapter$ProvidePicassoProvidesAdapter(UIModule module) {
    super("com.squareup.picasso.Picasso", true, "com.obvimex.chimp.ui.UIModule", "providePicasso");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    app = (Binding<Application>) linker.requestBinding("android.app.Application", UIModule.class, getClass().getClassLoader());
    client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", UIModule.class, getClass().getClassLoader());
    // Resolved to the binding contributed by this same module, which provides a singleton, so
    // Picasso shares that one cache.
    memoryCache = (Binding<VesselPicassoMemoryCache>) linker.requestBinding("com.obvimex.chimp.ui.VesselPicassoMemoryCache", UIModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(client);
    getBindings.add(memoryCache);
  }

  @Override
  public Picasso get() {
    // Argument order must follow the providePicasso signature; swapping the types would not
    // compile, but the key strings above must also match.
    return module.providePicasso(app.get(), client.get(), memoryCache.get());
  }
}

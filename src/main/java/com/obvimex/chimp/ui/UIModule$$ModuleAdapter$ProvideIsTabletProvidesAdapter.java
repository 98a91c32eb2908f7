/*
 * Dagger 1 binding for the Boolean named isTablet. attach looks up the Application binding,
 * getDependencies reports it so the graph can be validated, and get calls UIModule.provideIsTablet
 * with it. The true passed to super marks the binding as a singleton, matching @Singleton.
 */
package com.obvimex.chimp.ui;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class UIModule$$ModuleAdapter$ProvideIsTabletProvidesAdapter extends ProvidesBinding<Boolean> implements Provider<Boolean> {
  private final UIModule module;
  private Binding<Application> app;

  public UIModule$$ModuleAdapter$ProvideIsTabletProvidesAdapter(UIModule module) {
    super("@javax.inject.Named(value=isTablet)/java.lang.Boolean", true, "com.obvimex.chimp.ui.UIModule", "provideIsTablet");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match the Application binding's key exactly. It is resolved from another
    // module, since UIModule is incomplete.
    app = (Binding<Application>) linker.requestBinding("android.app.Application", UIModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
  }

  @Override
  public Boolean get() {
    return module.provideIsTablet(app.get());
  }
}

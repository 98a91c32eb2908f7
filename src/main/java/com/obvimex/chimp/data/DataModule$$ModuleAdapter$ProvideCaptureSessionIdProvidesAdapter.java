package com.obvimex.chimp.data;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideCaptureSessionIdProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
  private final DataModule module;

  public DataModule$$ModuleAdapter$ProvideCaptureSessionIdProvidesAdapter(DataModule module) {
    // As a singleton, this gives one session id for the graph.
    super("@javax.inject.Named(value=captureSessionId)/java.lang.String", true, "com.obvimex.chimp.data.DataModule", "provideCaptureSessionId");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public String get() {
    // This has no dependencies, so the binding needs neither attach nor getDependencies.
    return module.provideCaptureSessionId();
  }
}

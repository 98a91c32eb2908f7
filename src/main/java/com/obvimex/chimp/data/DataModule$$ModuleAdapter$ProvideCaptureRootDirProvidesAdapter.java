package com.obvimex.chimp.data;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideCaptureRootDirProvidesAdapter extends ProvidesBinding<File> implements Provider<File> {
  private final DataModule module;
  private Binding<Application> app;

  public DataModule$$ModuleAdapter$ProvideCaptureRootDirProvidesAdapter(DataModule module) {
    // The Named qualifier in the key keeps this File apart from captureSaveDir.
    super("@javax.inject.Named(value=captureRootDir)/java.io.File", true, "com.obvimex.chimp.data.DataModule", "provideCaptureRootDir");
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
  public File get() {
    // As a singleton, the directory is worked out once for the graph.
    return module.provideCaptureRootDir(app.get());
  }
}

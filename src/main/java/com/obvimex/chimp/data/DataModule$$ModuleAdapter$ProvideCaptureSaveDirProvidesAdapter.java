package com.obvimex.chimp.data;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideCaptureSaveDirProvidesAdapter extends ProvidesBinding<File> implements Provider<File> {
  private final DataModule module;
  private Binding<File> rootDir;
  private Binding<String> sessionId;

  public DataModule$$ModuleAdapter$ProvideCaptureSaveDirProvidesAdapter(DataModule module) {
    super("@javax.inject.Named(value=captureSaveDir)/java.io.File", true, "com.obvimex.chimp.data.DataModule", "provideCaptureSaveDir");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // These keys must match the captureRootDir and captureSessionId bindings exactly.
    rootDir = (Binding<File>) linker.requestBinding("@javax.inject.Named(value=captureRootDir)/java.io.File", DataModule.class, getClass().getClassLoader());
    sessionId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=captureSessionId)/java.lang.String", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rootDir);
    getBindings.add(sessionId);
  }

  @Override
  public File get() {
    // Both this binding and captureSessionId are singletons, so the save directory stays the same
    // for the life of the graph.
    return module.provideCaptureSaveDir(rootDir.get(), sessionId.get());
  }
}

package com.obvimex.chimp.data;

import com.obvimex.chimp.data.api.ApiHeaders;
import com.obvimex.chimp.data.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger bindings
 */
public final class DataModule$$ModuleAdapter$ProvideApiHeadersProvidesAdapter extends ProvidesBinding<ApiHeaders> implements Provider<ApiHeaders> {
  private final DataModule module;
  private Binding<StringPreference> userToken;
  private Binding<String> userAgent;
  private Binding<String> deviceId;

  public DataModule$$ModuleAdapter$ProvideApiHeadersProvidesAdapter(DataModule module) {
    // The key is the bare type because ApiHeaders has no qualifier. true makes the graph keep one
    // instance.
    super("com.obvimex.chimp.data.api.ApiHeaders", true, "com.obvimex.chimp.data.DataModule", "provideApiHeaders");
    this.module = module;
    // As a library binding, it may go unused without failing the graph check.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the qualifier, a slash, then the type. It must match the key of the binding that
    // provides the value, so a renamed qualifier must change here too.
    userToken = (Binding<StringPreference>) linker.requestBinding("@com.obvimex.chimp.data.annotations.UserToken()/com.obvimex.chimp.data.prefs.StringPreference", DataModule.class, getClass().getClassLoader());
    userAgent = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=userAgent)/java.lang.String", DataModule.class, getClass().getClassLoader());
    deviceId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=deviceId)/java.lang.String", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing all three lets the graph report a missing binding before get runs.
    getBindings.add(userToken);
    getBindings.add(userAgent);
    getBindings.add(deviceId);
  }

  @Override
  public ApiHeaders get() {
    // This runs only after attach has set all three bindings.
    return module.provideApiHeaders(userToken.get(), userAgent.get(), deviceId.get());
  }
}

/*
 * Lets Dagger build ChimpDumperPlugin. attach asks the linker for the VesselPicassoMemoryCache
 * binding, getDependencies reports that binding, and get constructs a plugin from the binding's
 * current value. The linker must call attach before get, because memoryCache stays null until
 * then.
 */
package com.obvimex.chimp.util;

import com.obvimex.chimp.ui.VesselPicassoMemoryCache;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChimpDumperPlugin$$InjectAdapter extends Binding<ChimpDumperPlugin> implements Provider<ChimpDumperPlugin> {
  private Binding<VesselPicassoMemoryCache> memoryCache;

  public ChimpDumperPlugin$$InjectAdapter() {
    // The two keys name the type for provision and for member injection, and true marks the
    // binding as a singleton, matching the class's annotation.
    super("com.obvimex.chimp.util.ChimpDumperPlugin", "members/com.obvimex.chimp.util.ChimpDumperPlugin", true, ChimpDumperPlugin.class);
  }

  @Override
  public void attach(Linker linker) {
    memoryCache = (Binding<VesselPicassoMemoryCache>) linker.requestBinding("com.obvimex.chimp.ui.VesselPicassoMemoryCache", ChimpDumperPlugin.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(memoryCache);
  }

  @Override
  public ChimpDumperPlugin get() {
    return newInstance();
  }

  public ChimpDumperPlugin newInstance() {
    return new ChimpDumperPlugin(memoryCache.get());
  }

}

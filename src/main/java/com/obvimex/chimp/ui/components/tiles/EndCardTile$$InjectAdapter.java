/*
 * Creates EndCardTile instances for Dagger and fills their injected fields. attach must run first,
 * because it resolves the CaptureUploadStore, MetricsStore and Component bindings through the
 * Linker, and get and injectMembers read those bindings. injectMembers sets the two store fields,
 * then passes the same object to the Component members binding so that the superclass fields are
 * injected as well. getDependencies reports all three bindings as members-injection dependencies.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A java-based injection adapter for the EndCardTile class.
 */
public final class EndCardTile$$InjectAdapter extends Binding<EndCardTile> implements Provider<EndCardTile>, MembersInjector<EndCardTile> {
  /**
   * Stays null until attach runs. Calling get or injectMembers earlier throws
   * NullPointerException.
   */
  private Binding<CaptureUploadStore> captureUploadStoreBinding;
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<Component> componentBinding;

  public EndCardTile$$InjectAdapter() {
    // The first key provides the type, the second key injects its members, and false marks the
    // binding as not a singleton.
    super("com.obvimex.chimp.ui.components.tiles.EndCardTile", "members/com.obvimex.chimp.ui.components.tiles.EndCardTile", false, EndCardTile.class);
  }

  @Override
  public EndCardTile get() {
    // Builds the tile with its no-argument constructor, then fills its fields before returning it.
    EndCardTile result = new EndCardTile();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EndCardTile t) {
    t.captureUploadStore = captureUploadStoreBinding.get();
    t.metricsStore = metricsStoreBinding.get();

    // Runs after the subclass fields are set and fills the fields declared on Component itself.
    componentBinding.injectMembers(t);
  }

  @Override
  public void attach(Linker linker) {
    captureUploadStoreBinding = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", EndCardTile.class, EndCardTile$$InjectAdapter.class.getClassLoader());
    metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", EndCardTile.class, EndCardTile$$InjectAdapter.class.getClassLoader());
    // The members/ key asks for Component's field injector rather than for a way to construct a
    // Component.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", EndCardTile.class, EndCardTile$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(captureUploadStoreBinding);
    injectMembersBindings.add(metricsStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

}

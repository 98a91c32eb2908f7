/*
 * Dagger members-injection binding for ThreadTile. attach asks the Linker for bindings to the
 * upload, capture and metrics stores and to the Component members binding, and getDependencies
 * reports all four as members dependencies. injectMembers fills the tile's three store fields,
 * then hands the object to the Component binding for the fields that class declares. attach must
 * run before injectMembers, because the four binding fields stay null until it does.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureStore;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ThreadTile$$InjectAdapter extends Binding<ThreadTile> implements MembersInjector<ThreadTile> {
  private Binding<CaptureUploadStore> uploadStoreBinding;
  private Binding<CaptureStore> captureStoreBinding;
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<Component> componentBinding;

  public ThreadTile$$InjectAdapter() {
    // The provide key is null and there is no get(), so this binding can only inject into a tile
    // that already exists; ThreadTile is abstract and cannot be built here.
    super(null, "members/com.obvimex.chimp.ui.components.tiles.ThreadTile", false, ThreadTile.class);
  }

  @Override
  public void attach(Linker linker) {
    uploadStoreBinding = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", ThreadTile.class, getClass().getClassLoader());
    captureStoreBinding = (Binding<CaptureStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureStore", ThreadTile.class, getClass().getClassLoader());
    metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", ThreadTile.class, getClass().getClassLoader());
    // This request uses the members key of Component, so it injects the superclass fields rather
    // than providing a Component instance.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ThreadTile.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(uploadStoreBinding);
    injectMembersBindings.add(captureStoreBinding);
    injectMembersBindings.add(metricsStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public void injectMembers(ThreadTile object) {
    object.captureUploadStore = uploadStoreBinding.get();
    object.captureStore = captureStoreBinding.get();
    object.metricsStore = metricsStoreBinding.get();
    componentBinding.injectMembers(object);
  }

}

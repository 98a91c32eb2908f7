/*
 * Dagger binding that builds CapturePreviewDisplay objects and fills their injected fields. attach
 * asks the Linker for bindings to EventStore, CaptureQueryStore and UserStore, and for the binding
 * that injects ThreadTile's own members. get creates an instance with the no-argument constructor
 * and then calls injectMembers, which reads each store from its binding and runs the ThreadTile
 * member injection on the same object. attach must run before get or injectMembers, because until
 * then the binding fields are null.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CapturePreviewDisplay$$InjectAdapter extends Binding<CapturePreviewDisplay> implements MembersInjector<CapturePreviewDisplay>, Provider<CapturePreviewDisplay> {
  private Binding<EventStore> eventStoreBinding;
  private Binding<CaptureQueryStore> captureQueryStoreBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<ThreadTile> threadTileBinding;

  public CapturePreviewDisplay$$InjectAdapter() {
    // Registers both the provide key and the members/ key for CapturePreviewDisplay, with the flag
    // set to false, so get builds a new instance on every call.
    super("com.obvimex.chimp.ui.components.tiles.CapturePreviewDisplay", "members/com.obvimex.chimp.ui.components.tiles.CapturePreviewDisplay", false, CapturePreviewDisplay.class);
  }

  @Override
  public void attach(Linker linker) {
    eventStoreBinding = (Binding<EventStore>)linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", CapturePreviewDisplay.class, getClass().getClassLoader());
    captureQueryStoreBinding = (Binding<CaptureQueryStore>)linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", CapturePreviewDisplay.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>)linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CapturePreviewDisplay.class, getClass().getClassLoader());
    // The members/ key with the extra flags requests ThreadTile's member injection rather than a
    // provider of ThreadTile, so the fields the superclass declares are filled as well.
    threadTileBinding = (Binding<ThreadTile>)linker.requestBinding("members/com.obvimex.chimp.ui.components.tiles.ThreadTile", CapturePreviewDisplay.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are member-injection dependencies and none go into getBindings, because
    // the constructor takes no arguments.
    injectMembersBindings.add(eventStoreBinding);
    injectMembersBindings.add(captureQueryStoreBinding);
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(threadTileBinding);
  }

  @Override
  public CapturePreviewDisplay get() {
    CapturePreviewDisplay result = new CapturePreviewDisplay();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CapturePreviewDisplay object) {
    object.eventStore = eventStoreBinding.get();
    object.captureQueryStore = captureQueryStoreBinding.get();
    object.userStore = userStoreBinding.get();
    // Runs after the three stores are set and delegates every ThreadTile-level field to the
    // superclass binding.
    threadTileBinding.injectMembers(object);
  }
}

/*
 * Supplies AddCaptureChannelScreen instances to Dagger's object graph and fills in their injected
 * store fields. attach looks up one binding per store by its key, plus a members-only binding for
 * the Component superclass. getDependencies reports all six as member-injection dependencies. get
 * builds the screen with its no-argument constructor and then runs injectMembers, which sets each
 * store field and hands the object to the superclass binding. attach has to run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.SearchStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddCaptureChannelScreen$$InjectAdapter extends Binding<AddCaptureChannelScreen> implements MembersInjector<AddCaptureChannelScreen>, Provider<AddCaptureChannelScreen> {
  private Binding<LionStore> lionStore;
  private Binding<EventStore> eventStore;
  private Binding<SearchStore> searchStore;
  private Binding<FollowStore> followStore;
  private Binding<CaptureUploadStore> captureUploadStore;
  private Binding<Component> supertype;

  public AddCaptureChannelScreen$$InjectAdapter() {
    // The first key is the one used to provide the type and the "members/" key is the one used to
    // inject its fields; NOT_SINGLETON means each get() builds a new screen.
    super("com.obvimex.chimp.ui.components.screens.AddCaptureChannelScreen", "members/com.obvimex.chimp.ui.components.screens.AddCaptureChannelScreen", NOT_SINGLETON, AddCaptureChannelScreen.class);
  }

  @Override
  public void attach(Linker linker) {
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", AddCaptureChannelScreen.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", AddCaptureChannelScreen.class, getClass().getClassLoader());
    searchStore = (Binding<SearchStore>) linker.requestBinding("com.obvimex.chimp.data.stores.SearchStore", AddCaptureChannelScreen.class, getClass().getClassLoader());
    followStore = (Binding<FollowStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FollowStore", AddCaptureChannelScreen.class, getClass().getClassLoader());
    captureUploadStore = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", AddCaptureChannelScreen.class, getClass().getClassLoader());
    // The "members/" key asks only for Component's field injection, not for a way to construct a
    // Component, because the screen is built here.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", AddCaptureChannelScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // constructor takes no arguments and all dependencies arrive through fields.
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(eventStore);
    injectMembersBindings.add(searchStore);
    injectMembersBindings.add(followStore);
    injectMembersBindings.add(captureUploadStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddCaptureChannelScreen get() {
    AddCaptureChannelScreen result = new AddCaptureChannelScreen();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddCaptureChannelScreen object) {
    object.lionStore = lionStore.get();
    object.eventStore = eventStore.get();
    object.searchStore = searchStore.get();
    object.followStore = followStore.get();
    object.captureUploadStore = captureUploadStore.get();
    // Component's own injected fields are filled by the superclass binding after the five store
    // fields are set.
    supertype.injectMembers(object);
  }
}

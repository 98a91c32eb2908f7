/*
 * Lets Dagger build a TileMetadata and fill its injected fields. attach looks up bindings for
 * LinkStore, AppStore and the members of Component. get creates a new instance through the
 * no-argument constructor and then calls injectMembers, which sets both stores before handing the
 * object to the Component members binding. attach must run before get or injectMembers, because
 * the three binding fields stay null until then.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TileMetadata$$InjectAdapter extends Binding<TileMetadata> implements MembersInjector<TileMetadata>, Provider<TileMetadata> {
  private Binding<LinkStore> linkStore;
  private Binding<AppStore> appStore;
  private Binding<Component> supertype;

  public TileMetadata$$InjectAdapter() {
    // The provide key is the class name, and the members key adds the "members/" prefix. The false
    // argument marks the binding as not singleton, so each call to get returns a fresh
    // TileMetadata.
    super("com.obvimex.chimp.ui.components.tiles.TileMetadata", "members/com.obvimex.chimp.ui.components.tiles.TileMetadata", false, TileMetadata.class);
  }

  @Override public void attach(Linker linker) {
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", TileMetadata.class, getClass().getClassLoader());
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", TileMetadata.class, getClass().getClassLoader());
    // This binding only fills the fields declared on Component, which are inherited by
    // TileMetadata.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", TileMetadata.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only members-injection dependencies are reported, because the constructor takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(supertype);
  }

  @Override public TileMetadata get() {
    TileMetadata result = new TileMetadata();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TileMetadata object) {
    object.linkStore = linkStore.get();
    object.appStore = appStore.get();
    // The stores declared here are assigned first, and then the Component binding fills the
    // inherited fields of the same object.
    supertype.injectMembers(object);
  }
}

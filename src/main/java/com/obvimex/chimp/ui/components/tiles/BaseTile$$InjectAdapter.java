/*
 * Injects BaseTile's fields for Dagger. attach resolves bindings for MetricsStore, LinkStore and
 * the members of the Component superclass, and getDependencies reports those three for graph
 * validation. injectMembers fills the two store fields and then hands the object to the superclass
 * binding. The provide key passed to the constructor is null, so this adapter only injects members
 * and never creates a BaseTile itself, which matches the class being abstract.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseTile$$InjectAdapter extends Binding<BaseTile> implements MembersInjector<BaseTile> {
  private Binding<MetricsStore> metricsStore;
  private Binding<LinkStore> linkStore;
  private Binding<Component> supertype;

  public BaseTile$$InjectAdapter() {
    super(null, "members/com.obvimex.chimp.ui.components.tiles.BaseTile", false, com.obvimex.chimp.ui.components.tiles.BaseTile.class);
  }

  @Override public void attach(Linker linker) {
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", com.obvimex.chimp.ui.components.tiles.BaseTile.class, getClass().getClassLoader());
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", com.obvimex.chimp.ui.components.tiles.BaseTile.class, getClass().getClassLoader());
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", com.obvimex.chimp.ui.components.tiles.BaseTile.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(BaseTile object) {
    object.metricsStore = metricsStore.get();
    object.linkStore = linkStore.get();
    // Superclass injection runs only after this class's own two fields are set.
    supertype.injectMembers(object);
  }

}

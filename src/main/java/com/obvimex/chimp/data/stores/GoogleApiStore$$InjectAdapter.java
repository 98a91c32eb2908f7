/*
 * Supplies GoogleApiStore instances to the dependency graph. attach resolves the bindings for
 * VesselEnvironment, EventStore and LinkStore. get builds the store through its constructor and
 * then fills its injected fields. getDependencies reports which bindings serve the constructor and
 * which serve field injection. attach must run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.VesselEnvironment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from the fields and constructor of a class to the methods needed to initialize an
 * instance.
 */
public final class GoogleApiStore$$InjectAdapter extends Binding<GoogleApiStore>
    implements Provider<GoogleApiStore>, MembersInjector<GoogleApiStore> {
  /**
   * environment and eventStore feed the constructor, while linkStore and eventStore1 feed the
   * fields, so EventStore is requested twice, once for each role.
   */
  private Binding<VesselEnvironment> environment;
  private Binding<EventStore> eventStore;
  private Binding<LinkStore> linkStore;
  private Binding<EventStore> eventStore1;

  public GoogleApiStore$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton on GoogleApiStore.
    // The second key is the members key used for field injection.
    super("com.obvimex.chimp.data.stores.GoogleApiStore", "members/com.obvimex.chimp.data.stores.GoogleApiStore", true, GoogleApiStore.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    environment = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", GoogleApiStore.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", GoogleApiStore.class, getClass().getClassLoader());
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", GoogleApiStore.class, getClass().getClassLoader());
    eventStore1 = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", GoogleApiStore.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    getBindings.add(environment);
    getBindings.add(eventStore);
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(eventStore1);
  }

  @Override public GoogleApiStore get() {
    // Fields are injected only after construction, so the store's linkStore and eventStore fields
    // are still null while its constructor runs.
    GoogleApiStore result = new GoogleApiStore(environment.get(), eventStore.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(GoogleApiStore object) {
    object.linkStore = linkStore.get();
    object.eventStore = eventStore1.get();
  }
}

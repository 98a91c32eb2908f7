/*
 * Fills the @Inject fields of a VesselActivity from the Dagger object graph. The linker first
 * calls attach, which looks up one binding per field by the dependency's class name.
 * getDependencies then reports those bindings so the graph can link them, and injectMembers copies
 * each binding's instance into the activity. attach must run before injectMembers, because the
 * binding fields stay null until then.
 */
package com.obvimex.chimp.ui.activities;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.GoogleApiStore;
import com.obvimex.chimp.data.stores.MetricsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects members for {@link VesselActivity}.
 */
public final class VesselActivity$$InjectAdapter extends Binding<VesselActivity> implements MembersInjector<VesselActivity> {
  private Binding<VesselApp> appBinding;
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<EventStore> eventStoreBinding;
  private Binding<GoogleApiStore> googleApiStoreBinding;

  public VesselActivity$$InjectAdapter() {
    // The null provide key together with a members/ key makes this a binding that only injects
    // into an activity created elsewhere; false marks it as not a singleton.
    super(null, "members/com.obvimex.chimp.ui.activities.VesselActivity", false, VesselActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's class name, and VesselActivity is given as the type that needs
    // it.
    appBinding = (Binding<VesselApp>)linker.requestBinding("com.obvimex.chimp.VesselApp", VesselActivity.class, getClass().getClassLoader());
    metricsStoreBinding = (Binding<MetricsStore>)linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", VesselActivity.class, getClass().getClassLoader());
    eventStoreBinding = (Binding<EventStore>)linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", VesselActivity.class, getClass().getClassLoader());
    googleApiStoreBinding = (Binding<GoogleApiStore>)linker.requestBinding("com.obvimex.chimp.data.stores.GoogleApiStore", VesselActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go in the members set because they fill fields rather than constructor arguments.
    injectMembersBindings.add(appBinding);
    injectMembersBindings.add(metricsStoreBinding);
    injectMembersBindings.add(eventStoreBinding);
    injectMembersBindings.add(googleApiStoreBinding);
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}
   * and its supertype(s) that have {@code @Inject} annotations.
   */
  @Override
  public void injectMembers(VesselActivity instance) {
    // eventStore and googleApiStore are package-private, so this adapter must stay in
    // VesselActivity's package to assign them.
    instance.app = appBinding.get();
    instance.metricsStore = metricsStoreBinding.get();
    instance.eventStore = eventStoreBinding.get();
    instance.googleApiStore = googleApiStoreBinding.get();
  }

}

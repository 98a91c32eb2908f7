/*
 * Supplies LinkStore instances to the Dagger 1 object graph. attach resolves a binding for each of
 * the seven constructor dependencies, and getDependencies reports those bindings so the graph can
 * link and check them. get then calls the LinkStore constructor with each binding's current value.
 * attach must run before get, because get reads the fields that attach fills.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.VesselApp;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LinkStore$$InjectAdapter extends Binding<LinkStore> implements Provider<LinkStore> {
  private Binding<VesselApp> vesselApp;
  private Binding<AppStore> appStore;
  private Binding<UserStore> userStore;
  private Binding<QueryStore> queryStore;
  private Binding<EventStore> eventStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<LionStore> lionStore;

  public LinkStore$$InjectAdapter() {
    // The first key is the one LinkStore is provided under and the second is its members-injection
    // key; true marks the binding as a singleton, matching the @Singleton annotation on LinkStore.
    super("com.obvimex.chimp.data.stores.LinkStore", "members/com.obvimex.chimp.data.stores.LinkStore", true, LinkStore.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each binding is looked up by its fully qualified class name as key, with LinkStore recorded
    // as the class that requires it; the casts are unchecked.
    vesselApp = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", LinkStore.class, getClass().getClassLoader());
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", LinkStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", LinkStore.class, getClass().getClassLoader());
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", LinkStore.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", LinkStore.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", LinkStore.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", LinkStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only provision dependencies are reported; the members-injection set is left untouched
    // because LinkStore has no injected fields or methods.
    getBindings.add(vesselApp);
    getBindings.add(appStore);
    getBindings.add(userStore);
    getBindings.add(queryStore);
    getBindings.add(eventStore);
    getBindings.add(metricsStore);
    getBindings.add(lionStore);
  }

  @Override
  public LinkStore get() {
    // The arguments must stay in the order of the constructor's parameters, since they are all
    // passed positionally.
    return new LinkStore(vesselApp.get(), appStore.get(), userStore.get(), queryStore.get(), eventStore.get(), metricsStore.get(), lionStore.get());
  }
}

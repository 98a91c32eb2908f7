/*
 * Dagger binding that builds an ExperimentStore by constructor injection. attach requests four
 * bindings by key, getDependencies reports them to the graph so they are linked first, and get
 * passes their values to the constructor. attach must run before get, otherwise the binding fields
 * are null.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.ABTestingService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExperimentStore$$InjectAdapter extends Binding<ExperimentStore> implements Provider<ExperimentStore> {
  private Binding<NetworkStore> networkStore;
  private Binding<UserStore> userStore;
  private Binding<ABTestingService> abTestingService;
  private Binding<String> deviceId;

  public ExperimentStore$$InjectAdapter() {
    super("com.obvimex.chimp.data.stores.ExperimentStore", "members/com.obvimex.chimp.data.stores.ExperimentStore", true, ExperimentStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", ExperimentStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ExperimentStore.class, getClass().getClassLoader());
    abTestingService = (Binding<ABTestingService>) linker.requestBinding("com.obvimex.chimp.data.api.ABTestingService", ExperimentStore.class, getClass().getClassLoader());
    // The Named qualifier in the key selects the String bound as deviceId. Without it, an
    // unqualified String binding would be requested instead.
    deviceId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=deviceId)/java.lang.String", ExperimentStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled, because ExperimentStore takes all of its dependencies through
    // the constructor.
    getBindings.add(networkStore);
    getBindings.add(userStore);
    getBindings.add(abTestingService);
    getBindings.add(deviceId);
  }

  @Override
  public ExperimentStore get() {
    // The argument order follows the constructor: network store, user store, testing service, then
    // device id.
    ExperimentStore result = new ExperimentStore(networkStore.get(), userStore.get(), abTestingService.get(), deviceId.get());
    return result;
  }
}

package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.ItemsService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LikesStore>} which also implements {@code Provider<LikesStore>}, for
 * lazy-loading instances of LikesStore via either {@code Binding.get} or {@code Provider.get}.
 */
public final class LikesStore$$InjectAdapter extends Binding<LikesStore>
    implements Provider<LikesStore> {
  /**
   * Filled by attach; these must be linked before get or newInstance is called, or newInstance
   * dereferences null.
   */
  private Binding<NetworkStore> networkStoreBinding;
  private Binding<ItemsService> itemsServiceBinding;
  private Binding<MetricsStore> metricsStoreBinding;

  /**
   * Creates a new binding to {@link LikesStore}, and binds its supertypes.
   */
  public LikesStore$$InjectAdapter() {
    // The scoped flag matches the @Singleton on LikesStore, so the graph keeps a single instance.
    super("com.obvimex.chimp.data.stores.LikesStore",
        "members/com.obvimex.chimp.data.stores.LikesStore",
        true, // Scoped
        LikesStore.class);
  }

  /**
   * Links to member-injected objects, and other resources that this class depends on.
   */
  @Override public void attach(Linker linker) {
    // Each key is the fully qualified class name of a constructor parameter; all three use
    // LikesStore as the requesting class for error reports.
    networkStoreBinding = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", LikesStore.class, getClass().getClassLoader());
    itemsServiceBinding = (Binding<ItemsService>) linker.requestBinding("com.obvimex.chimp.data.api.ItemsService", LikesStore.class, getClass().getClassLoader());
    metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", LikesStore.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of this object to {@code getBindings}. These objects will be linked if
   * necessary to create the {@link dagger.ObjectGraph}.
   *
   * @param getBindings the set to add dependencies to.
   * @param injectMembersBindings ignored, this binding is not a members-injection binding.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All three bindings are constructor dependencies, so they go to getBindings, and
    // injectMembersBindings stays empty.
    getBindings.add(networkStoreBinding);
    getBindings.add(itemsServiceBinding);
    getBindings.add(metricsStoreBinding);
  }

  /**
   * Returns the fully-provisioned instance satisfying this binding. This method will only be called
   * after invoking all of this binding's dependencies, and their dependencies recursively. It may
   * be called on any thread.
   */
  @Override public LikesStore get() {
    return newInstance();
  }

  /**
   * Returns the fully-provisioned instance satisfying this binding. This method will only be called
   * after invoking all of this binding's dependencies, and their dependencies recursively. It may
   * be called on any thread.
   */
  public LikesStore newInstance() {
    // Argument order must match the LikesStore constructor: network, items service, then metrics.
    LikesStore result = new LikesStore(networkStoreBinding.get(), itemsServiceBinding.get(), metricsStoreBinding.get());
    return result;
  }

}

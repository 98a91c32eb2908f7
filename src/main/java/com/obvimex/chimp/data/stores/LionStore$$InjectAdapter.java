package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;
import com.obvimex.chimp.data.api.LionService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LionStore>} which also implements {@code Provider<LionStore>}, for lazy-loading
 * instances of LionStore via either {@code Binding.get} or {@code Provider.get}.
 */
public final class LionStore$$InjectAdapter extends Binding<LionStore>
    implements Provider<LionStore> {
  /**
   * These are null until attach runs, and get must not be called before that.
   */
  private Binding<NetworkStore> networkStoreBinding;
  private Binding<LionService> lionServiceBinding;
  private Binding<EventStore> eventStoreBinding;
  private Binding<ExperimentStore> experimentStoreBinding;
  private Binding<Gson> gsonBinding;

  /**
   * Creates a new binding to {@link LionStore}, and binds its supertypes.
   */
  public LionStore$$InjectAdapter() {
    // The scoped flag matches the @Singleton on LionStore.
    super("com.obvimex.chimp.data.stores.LionStore",
        "members/com.obvimex.chimp.data.stores.LionStore",
        true, // Scoped
        LionStore.class);
  }

  /**
   * Links to member-injected objects, and other resources that this class depends on.
   */
  @Override public void attach(Linker linker) {
    networkStoreBinding = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", LionStore.class, getClass().getClassLoader());
    lionServiceBinding = (Binding<LionService>) linker.requestBinding("com.obvimex.chimp.data.api.LionService", LionStore.class, getClass().getClassLoader());
    eventStoreBinding = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", LionStore.class, getClass().getClassLoader());
    experimentStoreBinding = (Binding<ExperimentStore>) linker.requestBinding("com.obvimex.chimp.data.stores.ExperimentStore", LionStore.class, getClass().getClassLoader());
    // The key carries the @Named("lion") qualifier, so this picks the Gson bound under that name
    // and not an unqualified one. Changing the qualifier on the constructor means changing this
    // string as well.
    gsonBinding = (Binding<Gson>) linker.requestBinding("@javax.inject.Named(value=lion)/com.google.gson.Gson", LionStore.class, getClass().getClassLoader());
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
    // All five constructor dependencies are listed so the graph links them before newInstance
    // runs.
    getBindings.add(networkStoreBinding);
    getBindings.add(lionServiceBinding);
    getBindings.add(eventStoreBinding);
    getBindings.add(experimentStoreBinding);
    getBindings.add(gsonBinding);
  }

  /**
   * Returns the fully-provisioned instance satisfying this binding. This method will only be called
   * after invoking all of this binding's dependencies, and their dependencies recursively. It may
   * be called on any thread.
   */
  @Override public LionStore get() {
    return newInstance();
  }

  /**
   * Returns the fully-provisioned instance satisfying this binding. This method will only be called
   * after invoking all of this binding's dependencies, and their dependencies recursively. It may
   * be called on any thread.
   */
  public LionStore newInstance() {
    // Argument order must match the constructor: network, service, events, experiments, then gson.
    LionStore result = new LionStore(networkStoreBinding.get(), lionServiceBinding.get(), eventStoreBinding.get(), experimentStoreBinding.get(), gsonBinding.get());
    return result;
  }

}

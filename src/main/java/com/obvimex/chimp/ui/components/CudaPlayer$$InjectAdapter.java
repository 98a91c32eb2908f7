package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CudaStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CudaPlayer>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Creating new instances via {@code CudaPlayer()}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 *
 * @see CudaPlayer
 */
public final class CudaPlayer$$InjectAdapter extends Binding<CudaPlayer> implements MembersInjector<CudaPlayer>, Provider<CudaPlayer> {
  /**
   * Dagger bindings for each injected field of CudaPlayer, filled in by attach().
   */
  private Binding<CudaStore> cudaStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<UserStore> userStore;
  private Binding<LionStore> lionStore;
  private Binding<NetworkStore> networkStore;
  /**
   * Binding for the members of VMComponent, so the fields of the superclass are injected as well.
   */
  private Binding<VMComponent> supertype;

  /**
   * Creates a binding for Dagger's infrastructure.
   */
  public CudaPlayer$$InjectAdapter() {
    // Registered under both the provider key and the members key; false means it is not a
    // singleton.
    super("com.obvimex.chimp.ui.components.CudaPlayer", "members/com.obvimex.chimp.ui.components.CudaPlayer", false, CudaPlayer.class);
  }

  /**
   * Links this binding to its dependencies.
   */
  @Override
  public void attach(Linker linker) {
    cudaStore = (Binding<CudaStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CudaStore", CudaPlayer.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", CudaPlayer.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CudaPlayer.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", CudaPlayer.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", CudaPlayer.class, getClass().getClassLoader());
    // Asks for a members-only binding of the superclass; the two flags passed to requestBinding
    // are false and true.
    supertype = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", CudaPlayer.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Append the transitive dependencies of this binding to the given collection
   * of bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a member injection, because CudaPlayer has no constructor arguments.
    injectMembersBindings.add(cudaStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(networkStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance of this class.
   */
  @Override
  public CudaPlayer get() {
    // Builds with the no-arg constructor and then injects, so the fields are null until
    // injectMembers runs.
    CudaPlayer result = new CudaPlayer();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
   * dependencies of {@code CudaPlayer}.
   */
  @Override
  public void injectMembers(CudaPlayer object) {
    // Each field gets the instance its binding provides, in declaration order, before the
    // superclass members are injected.
    object.cudaStore = cudaStore.get();
    object.metricsStore = metricsStore.get();
    object.userStore = userStore.get();
    object.lionStore = lionStore.get();
    object.networkStore = networkStore.get();
    // Superclass fields are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }

}

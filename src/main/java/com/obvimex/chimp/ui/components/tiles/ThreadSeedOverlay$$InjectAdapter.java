package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method. This binding ensures that the object's
 * dependencies are injected in addition to its supertype's injectable dependencies.
 */
public final class ThreadSeedOverlay$$InjectAdapter extends Binding<ThreadSeedOverlay>
    implements MembersInjector<ThreadSeedOverlay>, Provider<ThreadSeedOverlay> {
  private Binding<CaptureVoteStore> captureVoteStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<Component> supertype;

  public ThreadSeedOverlay$$InjectAdapter() {
    // The first key is the provider key, and the "members/" key is used for members-only injection
    // of this class.
    super("com.obvimex.chimp.ui.components.tiles.ThreadSeedOverlay", "members/com.obvimex.chimp.ui.components.tiles.ThreadSeedOverlay", false, ThreadSeedOverlay.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   */
  @Override
  public void attach(Linker linker) {
    captureVoteStore = (Binding<CaptureVoteStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureVoteStore", ThreadSeedOverlay.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", ThreadSeedOverlay.class, getClass().getClassLoader());
    // The supertype is requested as a members binding, so injection continues up the chain into
    // Component.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ThreadSeedOverlay.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings needed to inject members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings are members dependencies, so they must be linked before injectMembers
    // runs.
    injectMembersBindings.add(captureVoteStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of the injectable class using the injectable no-arguments constructor.
   */
  @Override
  public ThreadSeedOverlay get() {
    // The instance is built with the no-argument constructor, and then its fields are injected.
    ThreadSeedOverlay result = new ThreadSeedOverlay();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of the given instances using @Inject annotated members.
   */
  @Override
  public void injectMembers(ThreadSeedOverlay object) {
    // Both stores are assigned before the supertype's members are injected.
    object.captureVoteStore = captureVoteStore.get();
    object.metricsStore = metricsStore.get();
    supertype.injectMembers(object);
  }

}

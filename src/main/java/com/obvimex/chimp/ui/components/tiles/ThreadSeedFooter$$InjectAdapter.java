package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureVoteStore;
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
public final class ThreadSeedFooter$$InjectAdapter extends Binding<ThreadSeedFooter>
    implements MembersInjector<ThreadSeedFooter>, Provider<ThreadSeedFooter> {
  private Binding<CaptureVoteStore> captureVoteStore;
  private Binding<Component> supertype;

  public ThreadSeedFooter$$InjectAdapter() {
    // The first key is the provider key, and the "members/" key is used for members-only injection
    // of this class.
    super("com.obvimex.chimp.ui.components.tiles.ThreadSeedFooter", "members/com.obvimex.chimp.ui.components.tiles.ThreadSeedFooter", false, ThreadSeedFooter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   */
  @Override
  public void attach(Linker linker) {
    captureVoteStore = (Binding<CaptureVoteStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureVoteStore", ThreadSeedFooter.class, getClass().getClassLoader());
    // The supertype is requested as a members binding so Component's own injected fields get
    // filled in as well.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ThreadSeedFooter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings needed to inject members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are members dependencies, so they must be linked before injectMembers runs.
    injectMembersBindings.add(captureVoteStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of the injectable class using the injectable no-arguments constructor.
   */
  @Override
  public ThreadSeedFooter get() {
    // The instance is built through the no-argument constructor, and then its fields are injected.
    ThreadSeedFooter result = new ThreadSeedFooter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of the given instances using @Inject annotated members.
   */
  @Override
  public void injectMembers(ThreadSeedFooter object) {
    // The own fields are set before the supertype's members are injected.
    object.captureVoteStore = captureVoteStore.get();
    supertype.injectMembers(object);
  }

}

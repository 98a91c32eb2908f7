/*
 * Dagger binding that creates ThreadScreen instances and fills their injected store fields. The
 * Linker calls attach first to resolve one binding per store plus the members binding for
 * Component. getDependencies reports those bindings to the graph. get builds a ThreadScreen with
 * its no-argument constructor, then runs injectMembers on it, so attach has to have run before
 * either method is used.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ThreadScreen}.
 */
public final class ThreadScreen$$InjectAdapter extends Binding<ThreadScreen> implements MembersInjector<ThreadScreen>, Provider<ThreadScreen> {

  private Binding<CaptureQueryStore> captureQueryStore;
  private Binding<CaptureUploadStore> captureUploadStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<CommentsStore> commentsStore;

  private Binding<Component> supertype;

  public ThreadScreen$$InjectAdapter() {
    // The first key is the provider key and the second the members key; NOT_SINGLETON means every
    // get() call returns a new ThreadScreen.
    super("com.obvimex.chimp.ui.components.screens.ThreadScreen", "members/com.obvimex.chimp.ui.components.screens.ThreadScreen", NOT_SINGLETON, ThreadScreen.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    captureQueryStore = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", ThreadScreen.class, getClass().getClassLoader());
    captureUploadStore = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", ThreadScreen.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", ThreadScreen.class, getClass().getClassLoader());
    commentsStore = (Binding<CommentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CommentsStore", ThreadScreen.class, getClass().getClassLoader());
    // Requested by its members key, so this binding fills the fields Component itself declares for
    // injection, not a Component instance.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ThreadScreen.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Visits the dependencies of this binding.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set, because all five are used only to fill
    // fields and none is passed to a constructor.
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(captureUploadStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(commentsStore);
    injectMembersBindings.add(supertype);
  }

  @Override public ThreadScreen get() {
    ThreadScreen result = new ThreadScreen();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ThreadScreen object) {
    object.captureQueryStore = captureQueryStore.get();
    object.captureUploadStore = captureUploadStore.get();
    object.metricsStore = metricsStore.get();
    object.commentsStore = commentsStore.get();
    // The ThreadScreen fields are assigned first, then the inherited Component fields are filled
    // through the supertype binding.
    supertype.injectMembers(object);
  }

}

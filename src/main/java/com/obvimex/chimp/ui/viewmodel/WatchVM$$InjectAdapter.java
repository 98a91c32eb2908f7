/*
 * Dagger members-injection binding for WatchVM. attach must run first: it asks the linker for the
 * bindings of the three stores and for BaseVM's members binding. getDependencies reports all four
 * as members-injection dependencies. injectMembers fills the three store fields from those
 * bindings, then hands the same object to the BaseVM binding so that superclass members are
 * injected too.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class WatchVM$$InjectAdapter extends Binding<WatchVM>
    implements MembersInjector<WatchVM> {
  private Binding<com.obvimex.chimp.data.stores.AppStore> appStore;
  private Binding<com.obvimex.chimp.data.stores.QueryStore> queryStore;
  private Binding<com.obvimex.chimp.data.stores.CaptureQueryStore> captureQueryStore;
  private Binding<com.obvimex.chimp.ui.viewmodel.BaseVM> supertype;

  public WatchVM$$InjectAdapter() {
    // The null provide key means this binding only injects into an existing WatchVM and never
    // constructs one; false marks it as not a singleton.
    super(null, "members/com.obvimex.chimp.ui.viewmodel.WatchVM", false, com.obvimex.chimp.ui.viewmodel.WatchVM.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", com.obvimex.chimp.ui.viewmodel.WatchVM.class, getClass().getClassLoader());
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", com.obvimex.chimp.ui.viewmodel.WatchVM.class, getClass().getClassLoader());
    captureQueryStore = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", com.obvimex.chimp.ui.viewmodel.WatchVM.class, getClass().getClassLoader());
    // Only the supertype request passes false for requiring injections, so BaseVM is allowed to
    // have no injected members of its own.
    supertype = (Binding<BaseVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.BaseVM", com.obvimex.chimp.ui.viewmodel.WatchVM.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies according to
   * their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(queryStore);
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to inject fields and methods according to
   * their dependency graph.
   */
  @Override
  public void injectMembers(WatchVM object) {
    object.appStore = appStore.get();
    object.queryStore = queryStore.get();
    object.captureQueryStore = captureQueryStore.get();
    // The superclass members are injected after this class's three fields have been assigned.
    supertype.injectMembers(object);
  }
}

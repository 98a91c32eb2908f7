/*
 * Dagger 1 binding that builds WatchScreenContent and fills its injected fields. attach asks the
 * linker for the MetricsStore binding, the Boolean named isTablet and the members binding of the
 * VMComponent superclass. getDependencies reports all three as member-injection dependencies. get
 * builds the object with its no-argument constructor and then injects it. injectMembers sets the
 * two own fields and then lets the superclass binding inject inherited ones. attach must run
 * before get or injectMembers, since the three binding fields stay null until then.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.MetricsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger 1 injection adapter for {@link WatchScreenContent}.
 */
public final class WatchScreenContent$$InjectAdapter extends Binding<WatchScreenContent> implements Provider<WatchScreenContent>, MembersInjector<WatchScreenContent> {
  private Binding<MetricsStore> metricsStore;
  private Binding<Boolean> isTablet;
  private Binding<VMComponent> supertype;

  public WatchScreenContent$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // marks the binding as not singleton.
    super("com.obvimex.chimp.ui.components.WatchScreenContent", "members/com.obvimex.chimp.ui.components.WatchScreenContent", false, WatchScreenContent.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", WatchScreenContent.class, getClass().getClassLoader());
    isTablet = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", WatchScreenContent.class, getClass().getClassLoader());
    // The superclass is requested as a members binding, so only its fields are injected and no
    // separate VMComponent is constructed.
    supertype = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", WatchScreenContent.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into injectMembersBindings and nothing into getBindings, because
    // construction itself takes no arguments.
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(isTablet);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WatchScreenContent get() {
    WatchScreenContent result = new WatchScreenContent();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WatchScreenContent object) {
    object.metricsStore = metricsStore.get();
    object.isTablet = isTablet.get();
    supertype.injectMembers(object);
  }

}

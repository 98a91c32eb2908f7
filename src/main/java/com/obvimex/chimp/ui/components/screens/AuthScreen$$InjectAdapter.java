/*
 * Injects an AuthScreen's app, store and metrics fields through Dagger. attach resolves bindings
 * for VesselApp, AppStore, LinkStore and MetricsStore, plus the members binding of the Component
 * superclass. getDependencies reports all five as members-injection dependencies. injectMembers
 * assigns the four fields and then hands the object to the superclass binding. attach must run
 * before injectMembers.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AuthScreen$$InjectAdapter extends Binding<AuthScreen> implements MembersInjector<AuthScreen> {
  private Binding<VesselApp> appBinding;
  private Binding<AppStore> appStoreBinding;
  private Binding<LinkStore> linkStoreBinding;
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<Component> componentBinding;

  public AuthScreen$$InjectAdapter() {
    // The null provide key registers this binding only for members injection; AuthScreen is
    // abstract, so the adapter offers no get, and instances come from subclasses.
    super(null, "members/com.obvimex.chimp.ui.components.screens.AuthScreen", false, AuthScreen.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", AuthScreen.class, getClass().getClassLoader());
    appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", AuthScreen.class, getClass().getClassLoader());
    linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", AuthScreen.class, getClass().getClassLoader());
    metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", AuthScreen.class, getClass().getClassLoader());
    // The superclass's members are requested as a library binding that need not have injections,
    // so a Component without injected fields still links.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", AuthScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appBinding);
    injectMembersBindings.add(appStoreBinding);
    injectMembersBindings.add(linkStoreBinding);
    injectMembersBindings.add(metricsStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public void injectMembers(AuthScreen object) {
    object.app = appBinding.get();
    object.appStore = appStoreBinding.get();
    object.linkStore = linkStoreBinding.get();
    object.metricsStore = metricsStoreBinding.get();
    componentBinding.injectMembers(object);
  }
}

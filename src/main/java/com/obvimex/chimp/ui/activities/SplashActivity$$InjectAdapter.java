package com.obvimex.chimp.ui.activities;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects members for {@link SplashActivity}.
 */
public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements MembersInjector<SplashActivity>, Provider<SplashActivity> {
  /**
   * Filled by attach and read by injectMembers; attach must run first.
   */
  private Binding<AppStore> appStoreBinding;
  private Binding<LinkStore> linkStoreBinding;
  private Binding<VesselApp> appBinding;

  public SplashActivity$$InjectAdapter() {
    // The false marks this binding as not a singleton.
    super("com.obvimex.chimp.ui.activities.SplashActivity", "members/com.obvimex.chimp.ui.activities.SplashActivity", false, SplashActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each field type is requested by its key, with SplashActivity as the requesting class for
    // error reporting.
    appStoreBinding = (Binding<AppStore>)linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", SplashActivity.class, getClass().getClassLoader());
    linkStoreBinding = (Binding<LinkStore>)linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", SplashActivity.class, getClass().getClassLoader());
    appBinding = (Binding<VesselApp>)linker.requestBinding("com.obvimex.chimp.VesselApp", SplashActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as member-injection dependencies so the linker resolves them before injectMembers.
    injectMembersBindings.add(appStoreBinding);
    injectMembersBindings.add(linkStoreBinding);
    injectMembersBindings.add(appBinding);
  }

  /**
   * Returns a fully-constructed instance of {@code SplashActivity}, created
   * with the default constructor and then injected.
   */
  @Override
  public SplashActivity get() {
    // Built with the default constructor, then injected.
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}
   * and its supertype(s) that have {@code @Inject} annotations.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // Only the injected fields are set; subscriptions is created in onCreate instead.
    instance.appStore = appStoreBinding.get();
    instance.linkStore = linkStoreBinding.get();
    instance.app = appBinding.get();
  }

}

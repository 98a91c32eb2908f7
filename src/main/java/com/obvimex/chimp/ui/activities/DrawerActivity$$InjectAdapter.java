package com.obvimex.chimp.ui.activities;

import com.obvimex.chimp.ui.viewmodel.SideMenuVM;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects members for {@link DrawerActivity}.
 */
public final class DrawerActivity$$InjectAdapter extends Binding<DrawerActivity> implements MembersInjector<DrawerActivity>, Provider<DrawerActivity> {
  /**
   * Filled by attach; get and injectMembers fail if attach has not run.
   */
  private Binding<SideMenuVM> sideMenuVMBinding;
  /**
   * Used only to inject the superclass's members, not to provide an instance.
   */
  private Binding<VesselActivity> activityBinding;

  public DrawerActivity$$InjectAdapter() {
    // Registers the provider key and the members key for DrawerActivity; the false marks it as not
    // a singleton.
    super("com.obvimex.chimp.ui.activities.DrawerActivity", "members/com.obvimex.chimp.ui.activities.DrawerActivity", false, DrawerActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sideMenuVMBinding = (Binding<SideMenuVM>)linker.requestBinding("com.obvimex.chimp.ui.viewmodel.SideMenuVM", DrawerActivity.class, getClass().getClassLoader());
    // The trailing false, true request members injection of VesselActivity rather than a provided
    // instance.
    activityBinding = (Binding<VesselActivity>)linker.requestBinding("members/com.obvimex.chimp.ui.activities.VesselActivity", DrawerActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as member-injection dependencies so the linker resolves them before
    // use.
    injectMembersBindings.add(sideMenuVMBinding);
    injectMembersBindings.add(activityBinding);
  }

  /**
   * Returns a fully-constructed instance of {@code DrawerActivity}, created
   * with the default constructor and then injected.
   */
  @Override
  public DrawerActivity get() {
    DrawerActivity result = new DrawerActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}
   * and its supertype(s) that have {@code @Inject} annotations.
   */
  @Override
  public void injectMembers(DrawerActivity instance) {
    // Own field is set first, then inherited fields through the superclass binding.
    instance.sideMenuVM = sideMenuVMBinding.get();
    activityBinding.injectMembers(instance);
  }

}

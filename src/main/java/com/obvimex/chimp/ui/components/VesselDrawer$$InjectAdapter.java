/*
 * Wires VesselDrawer into a Dagger object graph. attach resolves three bindings through the
 * Linker, and getDependencies reports them. get or injectMembers then fills the drawer's
 * metricsStore and sideMenuVM fields and hands the Component superclass to its own binding. attach
 * must run before get or injectMembers, because both read the binding fields it sets.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.viewmodel.SideMenuVM;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} that injects the members of {@link VesselDrawer} and creates
 * a new, injected instance of it on every {@link #get}.
 */
public final class VesselDrawer$$InjectAdapter
    extends Binding<VesselDrawer>
    implements MembersInjector<VesselDrawer>, Provider<VesselDrawer> {
  /**
   * Null until attach runs; these bindings are the state that attach, getDependencies and
   * injectMembers share.
   */
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<SideMenuVM> sideMenuVMBinding;
  private Binding<Component> componentBinding;

  public VesselDrawer$$InjectAdapter() {
    // The arguments are the provide key, the members key used for members-only injection, a false
    // singleton flag, and the class that requires the binding.
    super("com.obvimex.chimp.ui.components.VesselDrawer", "members/com.obvimex.chimp.ui.components.VesselDrawer", false, VesselDrawer.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", VesselDrawer.class, getClass().getClassLoader());
    sideMenuVMBinding = (Binding<SideMenuVM>) linker.requestBinding("com.obvimex.chimp.ui.viewmodel.SideMenuVM", VesselDrawer.class, getClass().getClassLoader());
    // The superclass is requested by its members key with mustHaveInjections false, so linking
    // does not demand injected fields on Component.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", VesselDrawer.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into the get set, because the drawer is built
    // with its no-argument constructor.
    injectMembersBindings.add(metricsStoreBinding);
    injectMembersBindings.add(sideMenuVMBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public VesselDrawer get() {
    VesselDrawer result = new VesselDrawer();
    injectMembers(result);
    return result;

  }

  @Override
  public void injectMembers(VesselDrawer object) {
    object.metricsStore = metricsStoreBinding.get();
    object.sideMenuVM = sideMenuVMBinding.get();
    // Runs after the field assignments so that the Component superclass's injected members are
    // filled as well.
    componentBinding.injectMembers(object);
  }

}

/*
 * Dagger binding for VesselApp that both constructs it and fills its two injected fields,
 * userStore and mainScheduler. The linker must call attach first, which looks up the UserStore and
 * VesselHandlerScheduler bindings by key; get and injectMembers read those bindings and would fail
 * on null before that.
 */
package com.obvimex.chimp;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VesselApp$$InjectAdapter extends Binding<VesselApp> implements MembersInjector<VesselApp>, Provider<VesselApp> {
  private Binding<UserStore> userStoreBinding;
  private Binding<VesselHandlerScheduler> schedulerBinding;

  public VesselApp$$InjectAdapter() {
    // Registers the provide key and the members key for VesselApp; false marks the binding as not
    // a singleton.
    super("com.obvimex.chimp.VesselApp", "members/com.obvimex.chimp.VesselApp", false, VesselApp.class);
  }

  @Override
  public void attach(Linker linker) {
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", VesselApp.class, getClass().getClassLoader());
    schedulerBinding = (Binding<VesselHandlerScheduler>) linker.requestBinding("com.obvimex.chimp.core.rx.VesselHandlerScheduler", VesselApp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as member dependencies only, since the constructor takes no
    // arguments.
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(schedulerBinding);
  }

  @Override
  public VesselApp get() {
    VesselApp result = new VesselApp();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VesselApp object) {
    object.userStore = userStoreBinding.get();
    object.mainScheduler = schedulerBinding.get();
  }
}

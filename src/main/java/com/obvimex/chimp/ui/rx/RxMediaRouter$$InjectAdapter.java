/*
 * Dagger binding that builds RxMediaRouter. attach resolves the VesselApp and VesselEnvironment
 * bindings through the linker, getDependencies reports both so the graph can check them, and get
 * passes each binding's instance to the constructor. attach must run before get, because both
 * binding fields stay null until then.
 */
package com.obvimex.chimp.ui.rx;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.VesselEnvironment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RxMediaRouter$$InjectAdapter extends Binding<RxMediaRouter>
    implements Provider<RxMediaRouter> {
  private Binding<VesselApp> appBinding;
  private Binding<VesselEnvironment> environmentBinding;

  public RxMediaRouter$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the @Singleton annotation on
    // RxMediaRouter.
    super("com.obvimex.chimp.ui.rx.RxMediaRouter", "members/com.obvimex.chimp.ui.rx.RxMediaRouter", true, RxMediaRouter.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", RxMediaRouter.class, getClass().getClassLoader());
    environmentBinding = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", RxMediaRouter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(environmentBinding);
  }

  @Override
  public RxMediaRouter get() {
    RxMediaRouter result = new RxMediaRouter(appBinding.get(), environmentBinding.get());
    return result;
  }

}

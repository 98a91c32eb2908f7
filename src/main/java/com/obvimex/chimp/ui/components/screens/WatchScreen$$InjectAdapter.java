/*
 * Builds and fills WatchScreen instances for the Dagger object graph. attach asks the Linker for
 * bindings by key string: the metrics store, the user store, and the members binding of the
 * VMComponent supertype. getDependencies then reports all three as injection dependencies. get
 * constructs the screen with its no-argument constructor and runs injectMembers, which sets the
 * two store fields and then injects the supertype's members. attach must run before get or
 * injectMembers, because the three binding fields stay null until it does.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.VMComponent;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects {@link WatchScreen}.
 */
public final class WatchScreen$$InjectAdapter extends Binding<WatchScreen>
    implements Provider<WatchScreen>, MembersInjector<WatchScreen> {
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<VMComponent> vmComponentBinding;

  public WatchScreen$$InjectAdapter() {
    // The first key is the provide key and the "members/" key is the members key; false marks the
    // binding as not a singleton, so each get builds a new screen.
    super("com.obvimex.chimp.ui.components.screens.WatchScreen",
          "members/com.obvimex.chimp.ui.components.screens.WatchScreen", false, WatchScreen.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsStoreBinding = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", WatchScreen.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", WatchScreen.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the VMComponent supertype, not for a way
    // to construct it.
    vmComponentBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", WatchScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // All three go into injectBindings and none into getBindings, because construction takes no
    // arguments and every dependency arrives by field injection.
    injectBindings.add(metricsStoreBinding);
    injectBindings.add(userStoreBinding);
    injectBindings.add(vmComponentBinding);
  }

  @Override
  public WatchScreen get() {
    WatchScreen result = new WatchScreen();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WatchScreen object) {
    object.metricsStore = metricsStoreBinding.get();
    object.userStore = userStoreBinding.get();
    // The supertype's members are injected after this class's own two fields.
    vmComponentBinding.injectMembers(object);
  }

}

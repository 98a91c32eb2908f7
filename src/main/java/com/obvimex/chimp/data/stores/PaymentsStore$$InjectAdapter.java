/*
 * Dagger 1 binding that builds PaymentsStore by constructor injection only. attach resolves
 * bindings for LionStore, UserStore, NetworkStore and AccountService, and get or newInstance
 * passes them to the constructor in that order. There is no members-injection step, since
 * PaymentsStore has no injected fields. attach must run before get, because the binding fields are
 * null until then.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.AccountService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link com.obvimex.chimp.data.stores.PaymentsStore}.
 */
public final class PaymentsStore$$InjectAdapter extends Binding<PaymentsStore>
  implements Provider<PaymentsStore>
{
  private Binding<LionStore> lionStore;
  private Binding<UserStore> userStore;
  private Binding<NetworkStore> networkStore;
  private Binding<AccountService> accountService;

  public PaymentsStore$$InjectAdapter() {
    // The true flag marks the binding as a singleton, which matches @Singleton on PaymentsStore.
    super("com.obvimex.chimp.data.stores.PaymentsStore", "members/com.obvimex.chimp.data.stores.PaymentsStore", true, PaymentsStore.class);
  }

  @Override
  public PaymentsStore get() {
    return newInstance();
  }

  @Override
  public void attach(Linker linker) {
    lionStore = (Binding<LionStore>)linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", PaymentsStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>)linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", PaymentsStore.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>)linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", PaymentsStore.class, getClass().getClassLoader());
    accountService = (Binding<AccountService>)linker.requestBinding("com.obvimex.chimp.data.api.AccountService", PaymentsStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the first set, as each one is needed to build the object.
    getBindings.add(lionStore);
    getBindings.add(userStore);
    getBindings.add(networkStore);
    getBindings.add(accountService);
  }

  public PaymentsStore newInstance() {
    return new PaymentsStore(lionStore.get(), userStore.get(), networkStore.get(), accountService.get());
  }
}

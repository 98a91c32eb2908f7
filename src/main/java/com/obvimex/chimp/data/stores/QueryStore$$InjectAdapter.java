/*
 * Dagger 1 binding that builds QueryStore by constructor injection only. attach resolves bindings
 * for AppStore, NetworkStore, ItemsService and UserStore, and get or newInstance passes them to
 * the constructor in that order. attach must run before get, because the binding fields are null
 * until then.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.ItemsService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link com.obvimex.chimp.data.stores.QueryStore}.
 */
public final class QueryStore$$InjectAdapter extends Binding<QueryStore>
  implements Provider<QueryStore>
{
  private Binding<AppStore> appStore;
  private Binding<NetworkStore> networkStore;
  private Binding<ItemsService> itemsService;
  private Binding<UserStore> userStore;

  public QueryStore$$InjectAdapter() {
    // The true flag marks the binding as a singleton, which matches @Singleton on QueryStore.
    super("com.obvimex.chimp.data.stores.QueryStore", "members/com.obvimex.chimp.data.stores.QueryStore", true, QueryStore.class);
  }

  @Override
  public QueryStore get() {
    return newInstance();
  }

  @Override
  public void attach(Linker linker) {
    appStore = (Binding<AppStore>)linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", QueryStore.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>)linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", QueryStore.class, getClass().getClassLoader());
    itemsService = (Binding<ItemsService>)linker.requestBinding("com.obvimex.chimp.data.api.ItemsService", QueryStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>)linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", QueryStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the first set, as each one is needed to build the object.
    getBindings.add(appStore);
    getBindings.add(networkStore);
    getBindings.add(itemsService);
    getBindings.add(userStore);
  }

  public QueryStore newInstance() {
    return new QueryStore(appStore.get(), networkStore.get(), itemsService.get(), userStore.get());
  }
}

/*
 * Dagger binding that builds a CudaStore by constructor injection. attach looks up the seven
 * dependency bindings by key, getDependencies reports them to the graph so they are linked first,
 * and get reads each binding's value and passes it to the constructor. attach must have run before
 * get, otherwise every binding field is still null.
 */
package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

public final class CudaStore$$InjectAdapter extends Binding<CudaStore> implements Provider<CudaStore> {
  private Binding<Boolean> isTablet;
  private Binding<AppStore> appStore;
  private Binding<LionStore> lionStore;
  private Binding<UserStore> userStore;
  private Binding<NetworkStore> networkStore;
  private Binding<Client> client;
  private Binding<Gson> gson;

  public CudaStore$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, the singleton flag and the
    // class that needs the binding; the true flag matches the @Singleton on CudaStore.
    super("com.obvimex.chimp.data.stores.CudaStore", "members/com.obvimex.chimp.data.stores.CudaStore", true, CudaStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the Named qualifier, so this resolves the Boolean bound under the name
    // isTablet rather than any unqualified Boolean.
    isTablet = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", CudaStore.class, getClass().getClassLoader());
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", CudaStore.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", CudaStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CudaStore.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", CudaStore.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", CudaStore.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", CudaStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(isTablet);
    getBindings.add(appStore);
    getBindings.add(lionStore);
    getBindings.add(userStore);
    getBindings.add(networkStore);
    getBindings.add(client);
    getBindings.add(gson);
  }

  @Override
  public CudaStore get() {
    // The argument order must match the constructor's parameter order: isTablet, app, lion, user
    // and network stores, then client and gson.
    CudaStore result = new CudaStore(isTablet.get(), appStore.get(), lionStore.get(), userStore.get(), networkStore.get(), client.get(), gson.get());
    return result;
  }
}

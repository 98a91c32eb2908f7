/*
 * Supplies CookieStore to Dagger's object graph as a singleton, built from the LionStore,
 * UserStore and Gson bindings. attach resolves the three through the linker and getDependencies
 * reports them. get constructs the store from them, so attach has to run before get.
 */
package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CookieStore$$InjectAdapter
            extends Binding<CookieStore>
            implements Provider<CookieStore> {
   private Binding<LionStore> lionStore;
   private Binding<UserStore> userStore;
   private Binding<Gson> gson;

   public CookieStore$$InjectAdapter() {
      super("com.obvimex.chimp.data.stores.CookieStore",
            "members/com.obvimex.chimp.data.stores.CookieStore",
            true, CookieStore.class);
   }

   /**
    * Each dependency is looked up by its fully qualified type key, and get relies on these fields
    * being set here.
    */
   @Override public void attach(Linker linker) {
      lionStore = (Binding<LionStore>) linker.requestBinding(
            "com.obvimex.chimp.data.stores.LionStore", CookieStore.class,
            getClass().getClassLoader());
      userStore = (Binding<UserStore>) linker.requestBinding(
            "com.obvimex.chimp.data.stores.UserStore", CookieStore.class,
            getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding(
            "com.google.gson.Gson", CookieStore.class,
            getClass().getClassLoader());
   }

   @Override public void getDependencies(Set<Binding<?>> getBindings,
                                         Set<Binding<?>> injectMembersBindings) {
      // All three are constructor dependencies, so nothing is added to injectMembersBindings.
      getBindings.add(lionStore);
      getBindings.add(userStore);
      getBindings.add(gson);
   }

   @Override public CookieStore get() {
      return new CookieStore(lionStore.get(), userStore.get(), gson.get());
   }
}

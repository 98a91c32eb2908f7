/*
 * Supplies CaptureVoteStore to Dagger's object graph as a singleton binding. The linker first
 * calls attach to resolve the bindings for NetworkStore, CaptureService and CaptureQueryStore.
 * getDependencies then reports those three, and get builds the store from their current values, so
 * get only works after attach has run.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.CaptureService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CaptureVoteStore$$InjectAdapter
      extends Binding<CaptureVoteStore>
      implements Provider<CaptureVoteStore> {
   private Binding<NetworkStore> networkStore;
   private Binding<CaptureService> captureService;
   private Binding<CaptureQueryStore> captureQueryStore;

   public CaptureVoteStore$$InjectAdapter() {
      super("com.obvimex.chimp.data.stores.CaptureVoteStore",
            "members/com.obvimex.chimp.data.stores.CaptureVoteStore",
            true, CaptureVoteStore.class);
   }

   /**
    * Each dependency is looked up by its fully qualified type key, and get relies on these fields
    * being set here.
    */
   @Override public void attach(Linker linker) {
      networkStore = (Binding<NetworkStore>) linker.requestBinding(
            "com.obvimex.chimp.data.stores.NetworkStore", CaptureVoteStore.class,
            getClass().getClassLoader());
      captureService = (Binding<CaptureService>) linker.requestBinding(
            "com.obvimex.chimp.data.api.CaptureService", CaptureVoteStore.class,
            getClass().getClassLoader());
      captureQueryStore = (Binding<CaptureQueryStore>) linker.requestBinding(
            "com.obvimex.chimp.data.stores.CaptureQueryStore", CaptureVoteStore.class,
            getClass().getClassLoader());
   }

   @Override public void getDependencies(Set<Binding<?>> getBindings,
                                         Set<Binding<?>> injectMembersBindings) {
      // Only provision dependencies are reported; injectMembersBindings stays empty because the
      // store takes everything through its constructor.
      getBindings.add(networkStore);
      getBindings.add(captureService);
      getBindings.add(captureQueryStore);
   }

   @Override public CaptureVoteStore get() {
      return new CaptureVoteStore(networkStore.get(),
                                  captureService.get(),
                                  captureQueryStore.get());
   }
}

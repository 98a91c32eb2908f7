/*
 * Lets a Dagger 1 object graph build CaptureQueryStore as a singleton without reflection. The
 * linker first calls attach, which looks up one binding per constructor dependency by its key.
 * getDependencies then reports those bindings so the graph can validate and link them. Finally get
 * asks each binding for its instance and passes the instances to the constructor. attach must run
 * before get, since the six binding fields stay null until then.
 */
package com.obvimex.chimp.data.stores;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.api.CaptureService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CaptureQueryStore$$InjectAdapter extends Binding<CaptureQueryStore> implements Provider<CaptureQueryStore> {
  private Binding<NetworkStore> networkStore;
  private Binding<CaptureService> captureService;
  private Binding<UserStore> userStore;
  private Binding<CaptureUploadStore> captureUploadStore;
  private Binding<EventStore> eventStore;
  private Binding<SharedPreferences> preferences;

  public CaptureQueryStore$$InjectAdapter() {
    // The first key is for provision and the second for members injection; true makes the binding
    // a singleton, and the class is recorded as the one requiring it.
    super("com.obvimex.chimp.data.stores.CaptureQueryStore", "members/com.obvimex.chimp.data.stores.CaptureQueryStore", true, CaptureQueryStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a fully qualified type name, resolved with this adapter's own class loader.
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", CaptureQueryStore.class, getClass().getClassLoader());
    captureService = (Binding<CaptureService>) linker.requestBinding("com.obvimex.chimp.data.api.CaptureService", CaptureQueryStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CaptureQueryStore.class, getClass().getClassLoader());
    captureUploadStore = (Binding<CaptureUploadStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureUploadStore", CaptureQueryStore.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", CaptureQueryStore.class, getClass().getClassLoader());
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", CaptureQueryStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableSupers) {
    // Only injectable is filled; injectableSupers stays empty because get builds the store through
    // its constructor alone.
    injectable.add(networkStore);
    injectable.add(captureService);
    injectable.add(userStore);
    injectable.add(captureUploadStore);
    injectable.add(eventStore);
    injectable.add(preferences);
  }

  @Override
  public CaptureQueryStore get() {
    // Argument order must match the constructor: network store, service, user store, upload store,
    // event store, then preferences.
    return new CaptureQueryStore(networkStore.get(), captureService.get(), userStore.get(), captureUploadStore.get(), eventStore.get(), preferences.get());
  }

}

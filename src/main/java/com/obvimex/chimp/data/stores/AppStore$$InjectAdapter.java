package com.obvimex.chimp.data.stores;

import com.squareup.okhttp.OkHttpClient;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AppStore>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructor {@code com.obvimex.chimp.data.stores.AppStore(com.obvimex.chimp.data.stores.NetworkStore, com.squareup.okhttp.OkHttpClient, com.obvimex.chimp.data.api.VesselEnvironment, com.obvimex.chimp.VesselApp, com.obvimex.chimp.data.stores.LionStore, com.obvimex.chimp.data.stores.EventStore, java.lang.String, com.obvimex.chimp.data.prefs.StringPreference, com.obvimex.chimp.data.prefs.StringPreference)}</li>
 * </ul>
 */
@SuppressWarnings({"ALL","deprecation"})
public final class AppStore$$InjectAdapter extends Binding<AppStore> implements Provider<AppStore> {
  private Binding<NetworkStore> networkStore;
  private Binding<OkHttpClient> httpClient;
  private Binding<VesselEnvironment> environment;
  private Binding<VesselApp> app;
  private Binding<LionStore> lionStore;
  private Binding<EventStore> eventStore;
  private Binding<java.lang.String> userAgent;
  private Binding<StringPreference> wifiQualityPref;
  private Binding<StringPreference> cellQualityPref;

  /** Constructs a new instance. */
  public AppStore$$InjectAdapter() {
    // The final true argument marks the binding as a singleton, matching the annotation on
    // AppStore.
    super("com.obvimex.chimp.data.stores.AppStore", "members/com.obvimex.chimp.data.stores.AppStore", true, AppStore.class);
  }

  /**
   * Requests the bindings of the constructor's dependencies.
   *
   * @param linker used to obtain other bindings.
   */
  @Override public void attach(Linker linker) {
    // Keys are the fully qualified type names; they must match the keys the providing modules
    // register.
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", AppStore.class, getClass().getClassLoader());
    httpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", AppStore.class, getClass().getClassLoader());
    environment = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", AppStore.class, getClass().getClassLoader());
    app = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", AppStore.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", AppStore.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", AppStore.class, getClass().getClassLoader());
    // Qualified keys carry the Named value, so renaming the annotation value in AppStore must be
    // mirrored here.
    userAgent = (Binding<java.lang.String>) linker.requestBinding("@javax.inject.Named(value=userAgent)/java.lang.String", AppStore.class, getClass().getClassLoader());
    // The two preference bindings share a type and differ only by their Named value, so swapping
    // these strings would swap wifi and cell quality.
    wifiQualityPref = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=storedWifiPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", AppStore.class, getClass().getClassLoader());
    cellQualityPref = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=storedCellPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", AppStore.class, getClass().getClassLoader());
  }

  /**
   * Append the bindings for the dependencies of this type to the
   * given set.
   *
   * @param getBindings the set to which requested bindings are added.
   * @param injectMembersBindings the set to which requested members
   *        injector bindings are added.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding requested in attach is listed here so the linker can check the graph is
    // complete.
    getBindings.add(networkStore);
    getBindings.add(httpClient);
    getBindings.add(environment);
    getBindings.add(app);
    getBindings.add(lionStore);
    getBindings.add(eventStore);
    getBindings.add(userAgent);
    getBindings.add(wifiQualityPref);
    getBindings.add(cellQualityPref);
  }

  /**
   * Returns a fully injected instance of this class.
   */
  @Override public AppStore get() {
    // Arguments are passed in the same order as the AppStore constructor parameters; both
    // preferences have one type, so a misorder would still compile.
    return new AppStore(networkStore.get(), httpClient.get(), environment.get(), app.get(), lionStore.get(), eventStore.get(), userAgent.get(), wifiQualityPref.get(), cellQualityPref.get());
  }

}

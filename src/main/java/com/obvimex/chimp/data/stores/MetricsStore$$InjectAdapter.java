/*
 * Provides MetricsStore instances to the Dagger 1 object graph. The Linker calls attach first,
 * which resolves one Binding for each constructor argument by its key string, including the named
 * String and preference keys. getDependencies then reports those fourteen bindings so the graph
 * can link them, and get builds a MetricsStore by pulling a value from each one. get works only
 * after attach has filled the fields, and its argument order must match the MetricsStore
 * constructor.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.api.ParrotService;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.prefs.BooleanPreference;
import com.obvimex.chimp.data.prefs.IntPreference;
import com.obvimex.chimp.data.prefs.LongPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves both as the Binding the graph links and as the Provider that hands out instances.
 */
public final class MetricsStore$$InjectAdapter extends Binding<MetricsStore> implements Provider<MetricsStore> {
  /**
   * Each field holds the resolved binding for one MetricsStore constructor argument; all of them
   * stay null until attach runs.
   */
  private Binding<NetworkStore> networkStore;
  private Binding<DeviceStore> deviceStore;
  private Binding<UserStore> userStore;
  private Binding<ParrotService> parrotService;
  private Binding<AppStore> appStore;
  private Binding<VesselHandlerScheduler> handlerScheduler;
  private Binding<VesselApp> app;
  private Binding<EventStore> eventStore;
  private Binding<String> deviceId;
  private Binding<IntPreference> sessionCount;
  private Binding<IntPreference> viewCount;
  private Binding<BooleanPreference> rateUsSuppress;
  private Binding<LongPreference> rateUsDelay;
  private Binding<VesselEnvironment> environment;

  public MetricsStore$$InjectAdapter() {
    super("com.obvimex.chimp.data.stores.MetricsStore", "members/com.obvimex.chimp.data.stores.MetricsStore", true, MetricsStore.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every request names MetricsStore.class as the requester and loads classes through this
    // adapter's class loader.
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", MetricsStore.class, getClass().getClassLoader());
    deviceStore = (Binding<DeviceStore>) linker.requestBinding("com.obvimex.chimp.data.stores.DeviceStore", MetricsStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", MetricsStore.class, getClass().getClassLoader());
    parrotService = (Binding<ParrotService>) linker.requestBinding("com.obvimex.chimp.data.api.ParrotService", MetricsStore.class, getClass().getClassLoader());
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", MetricsStore.class, getClass().getClassLoader());
    handlerScheduler = (Binding<VesselHandlerScheduler>) linker.requestBinding("com.obvimex.chimp.core.rx.VesselHandlerScheduler", MetricsStore.class, getClass().getClassLoader());
    app = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", MetricsStore.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", MetricsStore.class, getClass().getClassLoader());
    // Qualified dependencies use the key form @javax.inject.Named(value=name)/type. So the
    // deviceId String and the four preferences match only bindings declared with the same @Named
    // value, not a plain String or preference binding.
    deviceId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=deviceId)/java.lang.String", MetricsStore.class, getClass().getClassLoader());
    sessionCount = (Binding<IntPreference>) linker.requestBinding("@javax.inject.Named(value=sessionCount)/com.obvimex.chimp.data.prefs.IntPreference", MetricsStore.class, getClass().getClassLoader());
    viewCount = (Binding<IntPreference>) linker.requestBinding("@javax.inject.Named(value=viewCount)/com.obvimex.chimp.data.prefs.IntPreference", MetricsStore.class, getClass().getClassLoader());
    rateUsSuppress = (Binding<BooleanPreference>) linker.requestBinding("@javax.inject.Named(value=rateUsSuppress)/com.obvimex.chimp.data.prefs.BooleanPreference", MetricsStore.class, getClass().getClassLoader());
    rateUsDelay = (Binding<LongPreference>) linker.requestBinding("@javax.inject.Named(value=rateUsDelay)/com.obvimex.chimp.data.prefs.LongPreference", MetricsStore.class, getClass().getClassLoader());
    environment = (Binding<VesselEnvironment>) linker.requestBinding("com.obvimex.chimp.data.api.VesselEnvironment", MetricsStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All fourteen are constructor dependencies, so they go into getBindings;
    // injectMembersBindings stays empty because MetricsStore has no injected fields.
    getBindings.add(networkStore);
    getBindings.add(deviceStore);
    getBindings.add(userStore);
    getBindings.add(parrotService);
    getBindings.add(appStore);
    getBindings.add(handlerScheduler);
    getBindings.add(app);
    getBindings.add(eventStore);
    getBindings.add(deviceId);
    getBindings.add(sessionCount);
    getBindings.add(viewCount);
    getBindings.add(rateUsSuppress);
    getBindings.add(rateUsDelay);
    getBindings.add(environment);
  }

  @Override
  public MetricsStore get() {
    // Each call constructs a new MetricsStore, whose constructor registers with EventStore and
    // subscribes its beacon pipeline; the singleton flag passed in the constructor is what limits
    // this to one instance per graph.
    return new MetricsStore(networkStore.get(), deviceStore.get(), userStore.get(), parrotService.get(), appStore.get(), handlerScheduler.get(), app.get(), eventStore.get(), deviceId.get(), sessionCount.get(), viewCount.get(), rateUsSuppress.get(), rateUsDelay.get(), environment.get());
  }
}

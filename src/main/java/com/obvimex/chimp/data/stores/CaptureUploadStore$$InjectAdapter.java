/*
 * Supplies CaptureUploadStore instances to a Dagger object graph. The linker first calls attach,
 * which looks up one binding for each of the store's ten constructor parameters. getDependencies
 * then reports those bindings so the linker can link them. get builds a store from their current
 * values. attach must run before get, because every binding field stays null until attach fills
 * it.
 */
package com.obvimex.chimp.data.stores;

import android.content.SharedPreferences;

import com.squareup.okhttp.OkHttpClient;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.CaptureService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

public final class CaptureUploadStore$$InjectAdapter extends Binding<CaptureUploadStore> implements Provider<CaptureUploadStore> {
  private Binding<VesselApp> app;
  private Binding<File> rootDir;
  private Binding<File> saveDir;
  private Binding<String> sessionId;
  private Binding<SharedPreferences> preferences;
  private Binding<OkHttpClient> httpClient;
  private Binding<NetworkStore> networkStore;
  private Binding<CaptureService> captureService;
  private Binding<LinkStore> linkStore;
  private Binding<MetricsStore> metricsStore;

  public CaptureUploadStore$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, a singleton flag set to true
    // (matching @Singleton on the store) and the class the binding is required by.
    super("com.obvimex.chimp.data.stores.CaptureUploadStore", "members/com.obvimex.chimp.data.stores.CaptureUploadStore", true, CaptureUploadStore.class);
  }
  /**
   * Each key passed to requestBinding must match exactly the key under which a module publishes
   * that type, or linking fails for this store.
   */
  @Override public void attach(Linker linker) {
    app = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", CaptureUploadStore.class, getClass().getClassLoader());
    // Qualified keys take the form "@javax.inject.Named(value=NAME)/type", so the captureRootDir,
    // captureSaveDir and captureSessionId names must match the @Named values on the constructor.
    rootDir = (Binding<File>) linker.requestBinding("@javax.inject.Named(value=captureRootDir)/java.io.File", CaptureUploadStore.class, getClass().getClassLoader());
    saveDir = (Binding<File>) linker.requestBinding("@javax.inject.Named(value=captureSaveDir)/java.io.File", CaptureUploadStore.class, getClass().getClassLoader());
    sessionId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=captureSessionId)/java.lang.String", CaptureUploadStore.class, getClass().getClassLoader());
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", CaptureUploadStore.class, getClass().getClassLoader());
    httpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", CaptureUploadStore.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", CaptureUploadStore.class, getClass().getClassLoader());
    captureService = (Binding<CaptureService>) linker.requestBinding("com.obvimex.chimp.data.api.CaptureService", CaptureUploadStore.class, getClass().getClassLoader());
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", CaptureUploadStore.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", CaptureUploadStore.class, getClass().getClassLoader());
  }
  /**
   * Every binding requested in attach is added to getBindings, so the linker resolves all ten
   * before get is called.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(rootDir);
    getBindings.add(saveDir);
    getBindings.add(sessionId);
    getBindings.add(preferences);
    getBindings.add(httpClient);
    getBindings.add(networkStore);
    getBindings.add(captureService);
    getBindings.add(linkStore);
    getBindings.add(metricsStore);
  }
  @Override public CaptureUploadStore get() {
    // The arguments follow the store constructor's parameter order, and a fresh store is built on
    // each call.
    return new CaptureUploadStore(app.get(), rootDir.get(), saveDir.get(), sessionId.get(), preferences.get(), httpClient.get(), networkStore.get(), captureService.get(), linkStore.get(), metricsStore.get());
  }
}

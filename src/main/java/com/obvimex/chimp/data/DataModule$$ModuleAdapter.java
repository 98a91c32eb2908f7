/*
 * Registers DataModule with a Dagger 1 graph. The constructor declares the module's settings and
 * ApiModule as an include, newModule creates the DataModule instance, and getBindings hands that
 * one instance to a provides adapter for each binding key. Each adapter then links its own
 * dependencies in attach and calls back into the same module in get, so every provide method runs
 * on a single DataModule. Each key here must equal the key its adapter passes to its super
 * constructor.
 */
package com.obvimex.chimp.data;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.api.ApiHeaders;
import com.obvimex.chimp.data.api.ApiModule;
import com.obvimex.chimp.data.prefs.BooleanPreference;
import com.obvimex.chimp.data.prefs.IntPreference;
import com.obvimex.chimp.data.prefs.LongPreference;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.DeviceStore;
import com.obvimex.chimp.data.stores.ScheduleStore;
import com.obvimex.chimp.data.stores.SearchStore;
import com.obvimex.chimp.data.stores.ShareStore;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import java.io.File;

/**
 * Registers the bindings provided by {@link DataModule}.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * Both arrays are empty: the module lists no injects entry points and asks for no static
   * injection.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * A graph built with DataModule also takes in the bindings ApiModule supplies.
   */
  private static final Class<?>[] INCLUDES = {
      ApiModule.class,
  };

  /**
   * complete=false is what allows adapters here to request android.app.Application, which none of
   * these bindings supplies; library=true keeps unused bindings from being reported.
   */
  public DataModule$$ModuleAdapter() {
    // overrides=false, complete=false, library=true, as in the @Module annotation.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public DataModule newModule() {
    // DataModule takes no constructor arguments, so the graph can build it without any outside
    // configuration.
    return new DataModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataModule module) {
    // Twenty-two bindings are contributed, each under a distinct key and each adapter built around
    // the same module instance.
    map.contributeProvidesBinding("android.content.SharedPreferences", new DataModule$$ModuleAdapter$ProvideSharedPreferencesProvidesAdapter(module));
    // Both this binding and SharedPreferences depend on an Application that comes from outside
    // this module.
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new DataModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.ApiHeaders", new DataModule$$ModuleAdapter$ProvideApiHeadersProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=userAgent)/java.lang.String", new DataModule$$ModuleAdapter$ProvideUserAgentProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=deviceId)/java.lang.String", new DataModule$$ModuleAdapter$ProvideDeviceIdProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=captureSessionId)/java.lang.String", new DataModule$$ModuleAdapter$ProvideCaptureSessionIdProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=captureRootDir)/java.io.File", new DataModule$$ModuleAdapter$ProvideCaptureRootDirProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=captureSaveDir)/java.io.File", new DataModule$$ModuleAdapter$ProvideCaptureSaveDirProvidesAdapter(module));
    // This key must read exactly as ProvideUserTokenProvidesAdapter's super argument, that is, the
    // qualifier annotation, a slash, then the type; a mismatch would leave @UserToken
    // StringPreference requests unresolved.
    map.contributeProvidesBinding("@com.obvimex.chimp.data.annotations.UserToken()/com.obvimex.chimp.data.prefs.StringPreference", new DataModule$$ModuleAdapter$ProvideUserTokenProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=storedUserProfile)/com.obvimex.chimp.data.prefs.StringPreference", new DataModule$$ModuleAdapter$ProvideStoredUserProfileProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=storedWifiPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", new DataModule$$ModuleAdapter$ProvideStoredWifiPlaybackQualityProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=storedCellPlaybackQuality)/com.obvimex.chimp.data.prefs.StringPreference", new DataModule$$ModuleAdapter$ProvideStoredCellPlaybackQualityProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=sessionCount)/com.obvimex.chimp.data.prefs.IntPreference", new DataModule$$ModuleAdapter$ProvideSessionCountProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=viewCount)/com.obvimex.chimp.data.prefs.IntPreference", new DataModule$$ModuleAdapter$ProvideViewCountProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=rateUsDelay)/com.obvimex.chimp.data.prefs.LongPreference", new DataModule$$ModuleAdapter$ProvideRateUsDelayProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=rateUsSuppress)/com.obvimex.chimp.data.prefs.BooleanPreference", new DataModule$$ModuleAdapter$ProvideRateUsSuppressProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=signupLock)/com.obvimex.chimp.data.prefs.LongPreference", new DataModule$$ModuleAdapter$ProvideSignupLockProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=notificationsPrompted)/com.obvimex.chimp.data.prefs.BooleanPreference", new DataModule$$ModuleAdapter$ProvideNotificationsPromptedProvidesAdapter(module));
    map.contributeProvidesBinding("com.obvimex.chimp.data.stores.DeviceStore", new DataModule$$ModuleAdapter$ProvideDeviceStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.obvimex.chimp.data.stores.ScheduleStore", new DataModule$$ModuleAdapter$ProvideScheduleStoreProvidesAdapter(module));
    // SearchStore's adapter depends on AutocompleteService, QueryStore and NetworkStore, none of
    // which is contributed here, so those lookups must resolve through the included ApiModule or
    // elsewhere in the graph.
    map.contributeProvidesBinding("com.obvimex.chimp.data.stores.SearchStore", new DataModule$$ModuleAdapter$ProvideSearchStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.obvimex.chimp.data.stores.ShareStore", new DataModule$$ModuleAdapter$ProvideShareStoreProvidesAdapter(module));
  }
}

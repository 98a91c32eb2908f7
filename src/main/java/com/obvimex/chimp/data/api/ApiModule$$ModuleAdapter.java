/*
 * Registers each of ApiModule's seventeen @Provides methods with a Dagger 1 graph. getBindings
 * wraps the module instance it receives in one binding object per method and contributes each
 * under its string key. The graph later links these bindings by key through each binding's attach.
 * A key can carry a @Named qualifier before a slash, which is how three Gson and three RestAdapter
 * bindings coexist.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.Gson;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Registers the bindings provided by {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * The list is empty, so this module injects no entry-point members and only provides bindings.
   */
  private static final String[] INJECTS = { };
  /**
   * Also empty, so no static fields are injected for this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * No other modules are included, so OkHttpClient and ApiHeaders must come from elsewhere in the
   * graph.
   */
  private static final Class<?>[] INCLUDES = {  };

  public ApiModule$$ModuleAdapter() {
    // The flags mirror @Module: overrides false; complete false, so dependencies this module lacks
    // don't fail validation; library true, so unused bindings don't fail it either.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    // ApiModule declares no constructor, so its default no-argument one is used.
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    ProvidesBinding<VesselEnvironment> bindVesselEnvironmentProvidesBinding;
    bindVesselEnvironmentProvidesBinding = new ApiModule$$ModuleAdapter$ProvideVesselEnvironmentProvidesAdapter(module);
    // Each key must equal the string that its binding passes to super and that dependents pass to
    // requestBinding; a mismatch leaves the dependency unresolved.
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.VesselEnvironment", bindVesselEnvironmentProvidesBinding);

    ProvidesBinding<Client> bindClientProvidesBinding;
    bindClientProvidesBinding = new ApiModule$$ModuleAdapter$ProvideClientProvidesAdapter(module);
    map.contributeProvidesBinding("retrofit.client.Client", bindClientProvidesBinding);

    ProvidesBinding<Gson> bindGsonProvidesBinding;
    bindGsonProvidesBinding = new ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter(module);
    map.contributeProvidesBinding("com.google.gson.Gson", bindGsonProvidesBinding);

    ProvidesBinding<Gson> bindLionGsonProvidesBinding;
    bindLionGsonProvidesBinding = new ApiModule$$ModuleAdapter$ProvideLionGsonProvidesAdapter(module);
    // Without the qualifier prefix, this contribution would share a key with the unqualified Gson
    // above.
    map.contributeProvidesBinding("@javax.inject.Named(value=lion)/com.google.gson.Gson", bindLionGsonProvidesBinding);

    ProvidesBinding<Gson> bindAutocompleteGsonProvidesBinding;
    bindAutocompleteGsonProvidesBinding = new ApiModule$$ModuleAdapter$ProvideAutocompleteGsonProvidesAdapter(module);
    map.contributeProvidesBinding("@javax.inject.Named(value=autocomplete)/com.google.gson.Gson", bindAutocompleteGsonProvidesBinding);

    ProvidesBinding<RestAdapter.LogLevel> bindRestAdapter$LogLevelProvidesBinding;
    bindRestAdapter$LogLevelProvidesBinding = new ApiModule$$ModuleAdapter$ProvideRestLogLevelProvidesAdapter(module);
    // Uses the binary name with $, matching how dependents request the log level.
    map.contributeProvidesBinding("retrofit.RestAdapter$LogLevel", bindRestAdapter$LogLevelProvidesBinding);

    ProvidesBinding<RestAdapter> bindRestAdapterProvidesBinding;
    bindRestAdapterProvidesBinding = new ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(module);
    // The Items, Account, Autocomplete, Comments, ABTesting and Capture service bindings request
    // this key.
    map.contributeProvidesBinding("retrofit.RestAdapter", bindRestAdapterProvidesBinding);

    ProvidesBinding<RestAdapter> bindLionRestAdapterProvidesBinding;
    bindLionRestAdapterProvidesBinding = new ApiModule$$ModuleAdapter$ProvideLionRestAdapterProvidesAdapter(module);
    // Consumed only by the LionService binding.
    map.contributeProvidesBinding("@javax.inject.Named(value=lion)/retrofit.RestAdapter", bindLionRestAdapterProvidesBinding);

    ProvidesBinding<RestAdapter> bindBeaconAdapterProvidesBinding;
    bindBeaconAdapterProvidesBinding = new ApiModule$$ModuleAdapter$ProvideBeaconAdapterProvidesAdapter(module);
    // Consumed only by the ParrotService binding.
    map.contributeProvidesBinding("@javax.inject.Named(value=beacon)/retrofit.RestAdapter", bindBeaconAdapterProvidesBinding);

    ProvidesBinding<ItemsService> bindItemsServiceProvidesBinding;
    bindItemsServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideItemsServiceProvidesAdapter(module);
    // Each service binding below depends on a single RestAdapter key and turns it into a service
    // through RestAdapter.create.
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.ItemsService", bindItemsServiceProvidesBinding);

    ProvidesBinding<AccountService> bindAccountServiceProvidesBinding;
    bindAccountServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideAccountServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.AccountService", bindAccountServiceProvidesBinding);

    ProvidesBinding<LionService> bindLionServiceProvidesBinding;
    bindLionServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideLionServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.LionService", bindLionServiceProvidesBinding);

    ProvidesBinding<AutocompleteService> bindAutocompleteServiceProvidesBinding;
    bindAutocompleteServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideAutocompleteServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.AutocompleteService", bindAutocompleteServiceProvidesBinding);

    ProvidesBinding<CommentsService> bindCommentsServiceProvidesBinding;
    bindCommentsServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideCommentsServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.CommentsService", bindCommentsServiceProvidesBinding);

    ProvidesBinding<ParrotService> bindParrotServiceProvidesBinding;
    bindParrotServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideParrotServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.ParrotService", bindParrotServiceProvidesBinding);

    ProvidesBinding<ABTestingService> bindABTestingServiceProvidesBinding;
    bindABTestingServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideABTestingServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.ABTestingService", bindABTestingServiceProvidesBinding);

    ProvidesBinding<CaptureService> bindCaptureServiceProvidesBinding;
    bindCaptureServiceProvidesBinding = new ApiModule$$ModuleAdapter$ProvideCaptureServiceProvidesAdapter(module);
    map.contributeProvidesBinding("com.obvimex.chimp.data.api.CaptureService", bindCaptureServiceProvidesBinding);
  }
}

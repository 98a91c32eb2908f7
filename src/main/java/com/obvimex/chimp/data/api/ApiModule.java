/*
 * Configures networking for a Dagger 1 graph: one environment, an OkHttp-backed Retrofit client,
 * three Gson variants, a log level, three RestAdapters built from these, and eight service
 * interfaces, each created from one adapter. Every method is @Singleton, so each value is built
 * once per graph and shared. The main and lion adapters differ in their Gson and in the main
 * adapter's error handler. The beacon adapter reads a different endpoint field and adds no request
 * interceptor.
 */
package com.obvimex.chimp.data.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.gson.AnnotationExclusionStrategy;
import com.obvimex.chimp.data.api.gson.VesselDateAdapter;
import com.obvimex.chimp.data.api.gson.VesselFieldNamingStrategy;
import com.obvimex.chimp.data.api.gson.VesselTypeAdapterFactory;
import com.obvimex.chimp.data.api.model.ErrorResponse;

import dagger.Module;
import dagger.Provides;

import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RestAdapter.Builder;
import retrofit.RestAdapter.LogLevel;
import retrofit.RetrofitError;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

/**
 * complete = false lets the module depend on OkHttpClient and ApiHeaders, which it does not
 * provide itself.
 */
@Module(
        complete = false,
        library = true
)
public final class ApiModule {

    @Provides
    @Singleton
    VesselEnvironment provideVesselEnvironment() {
        // Returns a fixed environment; the adapters below read its f and g fields as their
        // endpoints.
        return new VesselEnvironment("https://www.app.example", "https://www.app.example/api", "https://beacons.cdn.example/v1", "YOUR_APP_ID", "YOUR_CLIENT_ID.apps.googleusercontent.com",
                "prodEnv");
    }

    @Provides
    @Singleton
    Client provideClient(OkHttpClient okHttpClient) {
        // Wraps the injected OkHttpClient so Retrofit sends requests through it; because of
        // singleton scope, all three adapters share one client.
        return new OkClient(okHttpClient);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // The main converter, used by the main and beacon adapters, combines custom field naming,
        // annotation-based exclusion, a Date adapter, a date pattern and a type adapter factory.
        return new GsonBuilder().setFieldNamingStrategy(new VesselFieldNamingStrategy()).setExclusionStrategies(new AnnotationExclusionStrategy()).registerTypeAdapter(Date.class, new VesselDateAdapter()).setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").registerTypeAdapterFactory(new VesselTypeAdapterFactory()).create();
    }

    @Named("lion")
    @Provides
    @Singleton
    Gson provideLionGson() {
        // Same as the main Gson, except IDENTITY naming keeps JSON keys equal to Java field names,
        // and no date pattern is set.
        return new GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.IDENTITY).setExclusionStrategies(new AnnotationExclusionStrategy()).registerTypeAdapter(Date.class, new VesselDateAdapter()).registerTypeAdapterFactory(new VesselTypeAdapterFactory()).create();
    }

    @Named("autocomplete")
    @Provides
    @Singleton
    Gson provideAutocompleteGson() {
        // Like the lion Gson, but without VesselTypeAdapterFactory.
        return new GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(Date.class, new VesselDateAdapter()).setExclusionStrategies(new AnnotationExclusionStrategy()).create();
    }

    @Provides
    @Singleton
    LogLevel provideRestLogLevel() {
        // When VesselApp.DEBUG is set, request headers and arguments are logged; otherwise nothing
        // is logged.
        return (VesselApp.DEBUG) ? LogLevel.HEADERS_AND_ARGS : LogLevel.NONE;
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(VesselEnvironment vesselEnvironment, Client client, ApiHeaders apiHeaders, Gson gson, LogLevel logLevel) {
        // The main adapter uses endpoint field f, applies ApiHeaders to each request as an
        // interceptor, converts with the main Gson, and maps failures to VesselError.
        return new Builder()
                .setClient(client)
                .setEndpoint(vesselEnvironment.f)
                .setRequestInterceptor(apiHeaders)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(logLevel)
                .setErrorHandler(new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        // Any exception while reading the error body is logged and falls through
                        // to the plain VesselError, so every path returns a VesselError.
                        try {
                            if (cause != null) {
                                Timber.e("Error handling url %s", cause.getUrl());
                            }
                            // Retrofit parses the error body with the adapter's converter, here
                            // the main Gson.
                            ErrorResponse rep = (ErrorResponse) cause.getBodyAs(ErrorResponse.class);
                            if (rep != null && rep.error != null) {
                                // For example, a body whose parsed ErrorResponse has a non-null
                                // error yields VesselError(cause, rep.error); otherwise the result
                                // is VesselError(cause).
                                return new VesselError(cause, rep.error);
                            }
                        } catch (Exception e) {
                            Timber.e(e, "Error with handleError");
                        }
                        return new VesselError(cause);
                    }
                })
                .build();
    }

    @Named("lion")
    @Provides
    @Singleton
    RestAdapter provideLionRestAdapter(VesselEnvironment vesselEnvironment, Client client, ApiHeaders apiHeaders, @Named("lion") Gson gson, LogLevel logLevel) {
        // Like the main adapter, but it uses the lion Gson and sets no error handler, so
        // Retrofit's default error handling applies.
        return new Builder()
                .setClient(client)
                .setEndpoint(vesselEnvironment.f)
                .setRequestInterceptor(apiHeaders)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(logLevel)
                .build();
    }

    @Named("beacon")
    @Provides
    @Singleton
    RestAdapter provideBeaconAdapter(VesselEnvironment vesselEnvironment, Client client, Gson gson, LogLevel logLevel) {
        // Uses endpoint field g and the main Gson; with no request interceptor, ApiHeaders are not
        // applied here.
        return new Builder()
                .setClient(client)
                .setEndpoint(vesselEnvironment.g)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(logLevel)
                .build();
    }

    @Provides
    @Singleton
    ItemsService provideItemsService(RestAdapter restAdapter) {
        // RestAdapter.create builds a proxy that implements the interface, and singleton scope
        // keeps one proxy per graph.
        return restAdapter.create(ItemsService.class);
    }

    @Provides
    @Singleton
    AccountService provideAccountService(RestAdapter restAdapter) {
        return restAdapter.create(AccountService.class);
    }

    @Provides
    @Singleton
    LionService provideLionService(@Named("lion") RestAdapter restAdapter) {
        // Only LionService uses the lion adapter.
        return restAdapter.create(LionService.class);
    }

    @Provides
    @Singleton
    AutocompleteService provideAutocompleteService(RestAdapter restAdapter) {
        return restAdapter.create(AutocompleteService.class);
    }

    @Provides
    @Singleton
    CommentsService provideCommentsService(RestAdapter restAdapter) {
        return restAdapter.create(CommentsService.class);
    }

    @Provides
    @Singleton
    ParrotService provideParrotService(@Named("beacon") RestAdapter restAdapter) {
        // Only ParrotService uses the beacon adapter.
        return restAdapter.create(ParrotService.class);
    }

    @Provides
    @Singleton
    ABTestingService provideABTestingService(RestAdapter restAdapter) {
        return restAdapter.create(ABTestingService.class);
    }

    @Provides
    @Singleton
    CaptureService provideCaptureService(RestAdapter restAdapter) {
        return restAdapter.create(CaptureService.class);
    }
}

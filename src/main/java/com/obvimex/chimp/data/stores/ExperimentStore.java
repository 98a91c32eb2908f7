/*
 * Loads the A/B test allocation for this device and exposes it as a stream of PendingValue. The
 * shared emptyPending, built with false and null, marks loading, and loaded results are wrapped
 * with true and may hold a null experiment. getExperiments restarts fetchExperiment each time the
 * username stream emits. fetchExperiment sends the request through networkStore.retryOnNetwork,
 * turns any error into an empty JSON object, and reads the android experiment's name and group. If
 * nothing arrives within three seconds, it falls back to a null experiment.
 */
package com.obvimex.chimp.data.stores;

import com.google.gson.JsonObject;
import com.obvimex.chimp.data.api.ABTestingService;
import com.obvimex.chimp.data.api.model.Experiment;
import com.obvimex.chimp.data.api.model.PendingValue;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import timber.log.Timber;

@Singleton
public class ExperimentStore {
    /**
     * One shared instance is emitted at the start and again before every refetch, so subscribers
     * can compare against it to detect loading.
     */
    static final PendingValue<Experiment> emptyPending = new PendingValue<>(false, null);

    private NetworkStore networkStore;
    private UserStore userStore;
    private ABTestingService abTestingService;
    private String deviceId;

    @Inject
    public ExperimentStore(NetworkStore networkStore,
                           UserStore userStore,
                           ABTestingService abTestingService,
                           @Named("deviceId") String deviceId) {
        this.networkStore = networkStore;
        this.userStore = userStore;
        this.deviceId = deviceId;
        this.abTestingService = abTestingService;
    }

    /**
     * The stream always starts with the pending marker, then emits it again followed by the loaded
     * result each time the signed-in username changes (null when signed out).
     */
    public Observable<PendingValue<Experiment>> getExperiments() {
        // Stream shape: marker, then for each username emission another marker followed by that
        // fetch's result.
        return Observable.just(emptyPending)
                .concatWith(userStore.observeUsername()
                        .switchMap(new Func1<String, Observable<? extends PendingValue<Experiment>>>() {
                    @Override
                    public Observable<? extends PendingValue<Experiment>> call(String deviceId) {
                        // switchMap cancels a fetch still running for the previous username when a
                        // new one arrives.
                        return Observable.just(emptyPending)
                                .concatWith(fetchExperiment(deviceId)
                                        .map(new Func1<Experiment, PendingValue<Experiment>>() {
                                            @Override
                                            public PendingValue<Experiment> call(Experiment experiment) {
                                                return wrapPending(experiment);
                                            }
                                            PendingValue<Experiment> wrapPending(Experiment experiment) {
                                                return new PendingValue<Experiment>(true, experiment);
                                            }
                                        }));
                    }
                }));
    }

    final Observable<Experiment> fetchExperiment(String deviceId) {
        // The allocations are always requested for the injected device id.
        return networkStore
                .retryOnNetwork(abTestingService.getAllocations(this.deviceId))
                .onErrorReturn(new Func1<Throwable, JsonObject>() {
                    @Override
                    public JsonObject call(Throwable throwable) {
                        return emptyJsonOnError(throwable);
                    }
                    // Any failure becomes an empty object, which parseExperiment turns into a null
                    // experiment.
                    JsonObject emptyJsonOnError(Throwable throwable) {
                        return new JsonObject();
                    }
                })
                .map(new Func1<JsonObject, Experiment>() {
                    @Override
                    public Experiment call(JsonObject jsonObject) {
                        return parseExperiment(jsonObject);
                    }
                    Experiment parseExperiment(JsonObject jsonObject) {

                        Experiment experiment = null;
                        // Without an "android" key, the result is null. When the key is present,
                        // the object is expected to hold exp_name and a group object with a name.
                        if (jsonObject.has("android")) {
                            JsonObject android = jsonObject.getAsJsonObject("android");
                            String exp_name = android.get("exp_name").getAsString();
                            String groupName = android.getAsJsonObject("group").get("name").getAsString();
                            experiment = new Experiment(exp_name, groupName);
                        }
                        return experiment;
                    }
                }).timeout(3L, TimeUnit.SECONDS, timeoutFallback());
    }

    /**
     * Emits a null experiment; used when the fetch does not finish in time.
     */
    private Observable<Experiment> timeoutFallback() {
        // defer delays the log and the value until the timeout actually switches to this fallback.
        // Without it, the error would be logged every time fetchExperiment builds its chain.
        return Observable.defer(new Func0<Observable<Experiment>>() {
            @Override
            public Observable<Experiment> call() {
                return emptyExperiment();
            }

            Observable<Experiment> emptyExperiment() {
                Timber.e("Timeout fetching experiment");
                return Observable.just((Experiment) null);
            }
        });
    }

}

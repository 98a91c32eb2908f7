/*
 * Loads the app configuration and the sticker collection through a cache that keeps each for 12
 * hours. For the configuration, the layout JSON and the active experiment are combined, and each
 * experiment container in the JSON is replaced by its selected value. The result is then parsed
 * with Gson into a LionApp. Each app the load produces is delivered on VesselHandlerScheduler and
 * posted as a ConfigUpdated event. getApp and getActiveApp filter that stream, and getStickers
 * only caches and retries the sticker request.
 */
package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.LionService;
import com.obvimex.chimp.data.api.model.Experiment;
import com.obvimex.chimp.data.api.model.PendingValue;
import com.obvimex.chimp.data.api.model.actions.ConfigUpdated;
import com.obvimex.chimp.data.api.model.lion.ConfigResponse;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.LionStickerCollection;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class LionStore {
  /**
   * Paired with 12L in the cache calls, so both entries are kept for 12 hours.
   */
  private static final TimeUnit configCacheTime = TimeUnit.HOURS;
  private static final TimeUnit stickersCacheTime = TimeUnit.HOURS;

  // Strategy for caching results
  private final Cacher cacher = new Cacher();

  private final Gson gson;
  final LionService lionService;
  final NetworkStore networkStore;
  final EventStore eventStore;
  final ExperimentStore experimentStore;
  /**
   * Set to the current time in milliseconds only in debug builds and null otherwise; it is passed
   * with every layout and sticker request.
   */
  final String launchTime;

  @Inject
  public LionStore(final NetworkStore networkStore, LionService lionService, EventStore eventStore,
                   ExperimentStore experimentStore, @Named("lion") Gson gson) {
    this.gson = gson;
    this.eventStore = eventStore;
    this.lionService = lionService;
    this.networkStore = networkStore;
    this.experimentStore = experimentStore;
    this.launchTime = VesselApp.DEBUG ? Long.toString(System.currentTimeMillis()) : null;
  }

  public Observable<LionApp> getApp() {
    return getActiveApp(true);
  }


  /**
   * With activeOnly true, only apps whose activeExperiment.hasValue is set pass; with false, every
   * non-null app passes.
   */
  public Observable<LionApp> getActiveApp(final boolean activeOnly) {
    return fetchApp()
      .filter(new Func1<LionApp, Boolean>() {
        @Override
        public Boolean call(LionApp lionApp) {
          if (lionApp != null) {
            return activeOnly ?
              lionApp.activeExperiment.hasValue :
              true;
          }
          return false;
        }
      });
  }

  public Observable<LionApp> fetchApp() {
    // The same layout name is the cache key and the argument of getLayout.
    return cacher.getBehaviourPreferCache("chimp_v1.0.0.13", 12L, configCacheTime,
      new Func0<Observable<LionApp>>() {
        public Observable<LionApp> loadApp() {
          Observable<JsonObject> layoutRx = lionService.getLayout("chimp_v1.0.0.13", launchTime);
          // combineLatest parses again whenever either a new layout or a new experiment value
          // arrives, always using the latest of each; both inputs move to the computation
          // scheduler so that parsing runs there.
          Observable<LionApp> configRx = Observable.combineLatest(
            RxUtil.retryOnError(networkStore.retryOnNetwork(layoutRx), String.format("getStateRx(%s)", "chimp_v1.0.0.13"))
              .observeOn(Schedulers.computation()),
            experimentStore.getExperiments().observeOn(Schedulers.computation()),
            new Func2<JsonObject, PendingValue<Experiment>, LionApp>() {
            @Override
            public LionApp call(JsonObject descriptor, PendingValue<Experiment> activeExperiment) {
              LionApp app;
              try {
                // Can throw, for example when selectExperimentValue finds no branch for the active
                // group.
                app = parseApp(descriptor, activeExperiment.value);
                if (app == null) {
                  throw new RuntimeException("Got a null result from parsing lionApp");
                }
                app.activeExperiment = activeExperiment;
              } catch (Throwable t) {
                String experimentName = "null";
                String experimentValue = "null";

                // The log shows the text null for a missing experiment.
                if (activeExperiment != null && activeExperiment.value != null) {
                  experimentName = activeExperiment.value.getExperimentName();
                  experimentValue = activeExperiment.value.getGroupName();
                }
                Timber.e(t, "Error applying experiment %s: %s", experimentName, experimentValue);

                // Fall back to the config without any experiment applied
                app = parseApp(descriptor, null);
                app.activeExperiment = new PendingValue<>(true, null);
              }

              // Marks only the first menu entry as the home link; a null or empty menu is left
              // alone.
              if (app != null && app.menu != null && app.menu.size() > 0)
                app.menu.get(0).isHomeLink = true;

              return app;
            }
          })
            .observeOn(VesselHandlerScheduler.INSTANCE)
            .doOnNext(new Action1<LionApp>() {
              @Override
              public void call(LionApp config) {
                if (config != null) {
                  // Only non-null apps are posted.
                  eventStore.post(new ConfigUpdated(config));
                }
              }
            });
          return configRx;
        }

        @Override
        public Observable<LionApp> call() {
          return loadApp();
        }
      });
  }

  /**
   * Resolves experiments before Gson sees the JSON, then returns the application field, or null if
   * Gson gives no response.
   */
  private LionApp parseApp(JsonObject jsonObj, Experiment activeExperiment) {
    jsonObj = resolveObject(jsonObj, activeExperiment);
    ConfigResponse response = gson.fromJson(jsonObj, ConfigResponse.class);
    return response == null ? null : response.application;
  }

  /**
   * Given an jsonElement and an experiment, resolve all nested experiments inside it.
   */
  private JsonElement resolveElement(JsonElement e, Experiment experiment) {
    // Arrays and objects are rebuilt recursively; primitives and JsonNull come back unchanged.
    if (e == null) {
      return null;
    }
    if (e.isJsonArray()) {
      e = resolveArray(e.getAsJsonArray(), experiment);
    } else if (e.isJsonObject()) {
      e = resolveObject(e.getAsJsonObject(), experiment);
    }
    return e;
  }

  private JsonArray resolveArray(JsonArray element, Experiment experiment) {
    JsonArray innerElement = new JsonArray();
    for (JsonElement e : element) {
      JsonElement newElement = resolveElement(e, experiment);
      if (newElement != null)
        innerElement.add(newElement);
    }
    return innerElement;
  }

  /**
   * Given an json object and an experiment, resolve all nested experiments inside it.
   */
  private JsonObject resolveObject(JsonObject jsonObj, Experiment experiment) {
    // Builds a new object instead of editing the input, so the same descriptor can be parsed again
    // with another experiment or in the fallback.
    JsonObject result = new JsonObject();
    for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
      String key = entry.getKey();
      JsonElement value = entry.getValue();
      // The chosen branch is itself resolved on the next line, so containers nested inside it are
      // also handled. For example, title {"__experiment__":"x","default":"A","b":"B"} becomes "B"
      // for experiment x with group b, and "A" for any other experiment or none.
      if (value.isJsonObject() && hasExperiment(value.getAsJsonObject())) {
        value = selectExperimentValue(value.getAsJsonObject(), experiment);
      }
      result.add(key, resolveElement(value, experiment));
    }
    return result;
  }

  /**
   * Given the experiment indicated in activeExperiment, return the relevant value in experimentContainer.
   */
  private JsonElement selectExperimentValue(JsonObject experimentContainer, Experiment activeExperiment) {
    // A container without a default yields null, and Gson's add stores that as JsonNull.
    JsonElement value = experimentContainer.get("default");
    String expKey = experimentContainer.get("__experiment__").getAsString();
    if (activeExperiment != null && expKey.equals(activeExperiment.getExperimentName())) {
      // A matching experiment whose group has no key throws, which sends fetchApp into its
      // fallback.
      if (experimentContainer.has(activeExperiment.getGroupName())) {
        value = experimentContainer.get(activeExperiment.getGroupName());
      } else
        throw new RuntimeException(String.format("Can't find group %s for experiment %s", activeExperiment.getGroupName(), activeExperiment.getExperimentName()));
    }
    return value;
  }

  /**
   * Indicates whether an object contains an experiment key
   */
  public boolean hasExperiment(JsonObject object) {
    return object.has("__experiment__");
  }

  /**
   * Unlike fetchApp, the sticker response is not passed through experiment resolution.
   */
  public Observable<LionStickerCollection> getStickers() {
    return cacher.getBehaviourPreferCache("getStickers", 12L, stickersCacheTime,
      new Func0<Observable<LionStickerCollection>>() {
        private Observable<LionStickerCollection> loadStickers() {
          Observable<LionStickerCollection> collectionRx = lionService.getStickerCollection(launchTime);
          collectionRx = networkStore.retryOnNetwork(collectionRx);
          collectionRx =
            RxUtil.retryOnError(collectionRx,
              "getLionStickers");
          return collectionRx;
        }

        @Override
        public Observable<LionStickerCollection> call() {
          return loadStickers();
        }
      });

  }
}

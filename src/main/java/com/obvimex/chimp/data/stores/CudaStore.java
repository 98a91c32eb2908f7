/*
 * Builds ad request URLs from app config and the user profile, fetches and parses ad server
 * responses into Cuda items, caches them per URL, and interleaves them with lists of hub items.
 * getAdsForLink picks an ad section from the link, buildAdUrl turns it into a URL, and
 * getCachedAds falls back to fetchAds, which calls fetchFWResponse. fetchAds turns every failure
 * into an empty list. mergeHubItemsWithAds places one ad after each full chunk of items, and
 * streamHubItemsWithAds reruns that whenever the page size emits. Two Gson instances are used:
 * identityGson parses the response itself, and the injected gson parses each ad's creative
 * parameters into an Item.
 */
package com.obvimex.chimp.data.stores;

import android.support.v4.util.ArrayMap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvimex.chimp.ads.AdsConfig;
import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.Artist;
import com.obvimex.chimp.data.api.model.Channel;
import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.fw.FWResponse;
import com.obvimex.chimp.data.api.model.fw.FWSelectedAd;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.util.Either;
import com.obvimex.chimp.util.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.client.Client;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

@Singleton
public class CudaStore {

  private final UserStore userStore;
  /**
   * Injected parser used in fetchAds to turn each creative's full parameter string into an Item.
   */
  final Gson gson;
  private final Client client;
  final NetworkStore networkStore;
  private final LionStore lionStore;
  /**
   * Created here rather than injected, so the ad cache lives exactly as long as this singleton.
   */
  private final Cacher cacher;
  private final AppStore appStore;
  private final Boolean isTablet;
  /**
   * The IDENTITY policy maps JSON keys to Java field names unchanged. It is used only for ad
   * server responses in fetchFWResponse.
   */
  private final Gson identityGson;

  @Inject
  public CudaStore(@Named("isTablet") Boolean isTablet,
                   AppStore appStore,
                   LionStore lionStore,
                   UserStore userStore,
                   NetworkStore networkStore,
                   Client client, Gson gson) {
    this.isTablet = isTablet;
    this.appStore = appStore;
    this.lionStore = lionStore;
    this.userStore = userStore;
    this.networkStore = networkStore;
    this.client = client;
    this.gson = gson;
    cacher = new Cacher();
    identityGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create();
  }

  /**
   * combineLatest emits only after both the app and the profile have emitted once, then emits a
   * fresh config whenever either one changes. For example, a paid customer on a tablet gets the
   * site section "v.mobile-android-tablet.watch-sub".
   */
  public Observable<AdsConfig> getAdsConfig() {
    return Observable.combineLatest(lionStore.getApp(), userStore.getProfile(), new Func2<LionApp, UserProfile, AdsConfig>() {
      @Override public AdsConfig call(LionApp lionApp, UserProfile userProfile) {
        String siteSection = userProfile.isPaidCustomer() ? "sub" : "free";
        siteSection = String.format("%s.watch-%s", getDeviceType(), siteSection);

        String freewheelServerUrl = lionApp.config.freewheelServerUrl;

        // HACK: remove any /ad/... suffix if it's attached. we need just the generic endpoint that is /
        freewheelServerUrl = freewheelServerUrl.replaceAll("/ad/.*", "/");

        return new AdsConfig(lionApp.config.freewheelNetworkId, lionApp.config.freewheelProfileId, freewheelServerUrl,
            siteSection);
      }
    });
  }

  /**
   * The body comes from appStore.fetchUrl and is parsed with identityGson. A response that carries
   * an error message is turned into a VesselError thrown inside map, so it reaches subscribers as
   * onError rather than as a value.
   */
  public Observable<FWResponse> fetchFWResponse(String url) {
    return appStore.fetchUrl(url)
        .map(GsonUtil.responseParser(identityGson, FWResponse.class))
        .map(new Func1<FWResponse, FWResponse>() {
          @Override public FWResponse call(FWResponse fwResponse) {
            return checkForErrors(fwResponse);
          }

          FWResponse checkForErrors(FWResponse fwResponse) {
            // The test is on getErrorMessage, but the thrown error is built from the errors field.
            if (fwResponse.getErrorMessage() != null) {
              throw new VesselError(fwResponse.errors);
            }
            return fwResponse;
          }
        });
  }

  /**
   * The URL is rebuilt each time the app config or the observed profile emits. Each value combines
   * the app config, audience data from the profile, the extra params, the content id and the
   * number of ad slots.
   */
  public Observable<String> buildAdUrl(final String contentId, final Map<String, String> extraParams,
                                       final int slotCount) {
    return Observable.combineLatest(lionStore.getApp(), userStore.observeProfile(), new Func2<LionApp, UserProfile, String>() {
      @Override public String call(LionApp lionApp, UserProfile userProfile) {
        FWUrlBuilder builder = new FWUrlBuilder();
        String url = builder.applyConfig(lionApp)
            .addAudience(userProfile)
            .addExtraParams(extraParams)
            .setContentId(contentId)
            .setSlotCount(slotCount)
            .build();
        return url;
      }
    });
  }

  /**
   * Any failure, network or parsing, is replaced by an empty list, so callers never see onError.
   * Network errors are logged at debug level and all others at error level.
   */
  protected Observable<List<Cuda>> fetchAds(final String url) {
    return fetchFWResponse(url)
        .map(new Func1<FWResponse, List<Cuda>>() {
          @Override public List<Cuda> call(FWResponse fwResponse) {
            return toCudaAds(fwResponse);
          }

          List<Cuda> toCudaAds(FWResponse fwResponse) {
            List<FWSelectedAd> selectedAds = fwResponse.getSelectedAds();
            // The size is only an upper bound, because selected ads without a creative are
            // skipped.
            List<Cuda> cudaAds = new ArrayList<>(selectedAds.size());
            for (FWSelectedAd selectedAd : selectedAds) {
              if (selectedAd.creative != null) {
                String fullParameterString = selectedAd.creative.getFullParameterString();
                // The creative's parameter string is read as JSON for an Item, and the resulting
                // Cuda pairs that item with its selected ad.
                Item item = gson.fromJson(fullParameterString, Item.class);
                cudaAds.add(new Cuda(item, selectedAd));
              }
            }
            return cudaAds;
          }
        })
        .onErrorReturn(new Func1<Throwable, List<Cuda>>() {
          @Override public List<Cuda> call(Throwable throwable) {
            if (networkStore.isNetworkError(throwable)) {
              Timber.d(throwable, "Network Error fetching ads from url %s", url);
            }
            else {
              Timber.e(throwable, "Error fetching ads from url %s", url);
            }
            return Collections.emptyList();
          }
        });
  }

  protected Observable<List<Cuda>> getCachedAds(final String url) {
    // The full ad URL is the cache key, and entries get a one-hour lifetime. fetchAds supplies the
    // value whenever Cacher has to load it.
    return cacher.getBehaviourPreferCache(url, 1L, TimeUnit.HOURS, new Func0<Observable<List<Cuda>>>() {
      @Override public Observable<List<Cuda>> call() {
        return fetchAds(url);
      }
    });
  }

  public String getDeviceType() {
    // This prefix starts both the ad site section in getAdsConfig and the content id in
    // getAdsForLink.
    return isTablet ? "v.mobile-android-tablet" : "v.mobile-android-phone";
  }

  /**
   * Example: "Arts & Crafts" is lowercased, "&" becomes "and", and each run of characters outside
   * letters, digits, underscore and colon becomes one hyphen, giving "arts-and-crafts". trim only
   * strips whitespace, so leading or trailing hyphens stay. A null argument throws.
   */
  public String toSlug(String anItemType) {
    String slugged = anItemType.toLowerCase()
        .replaceAll("&", "and");  // replace all & with and
    slugged = slugged.replaceAll("[^a-z0-9\\w:]+", "-");  // slugify!
    return slugged.trim();
  }

  /**
   * The content id is the device type plus a section. For example, show 42 on a phone gives
   * "v.mobile-android-phone.show" with show_id=42. Any link that is not an ItemHubLink uses the
   * slug of activityHint instead.
   */
  public Observable<List<Cuda>> getAdsForLink(Link link, String activityHint, final int slotCount) {
    final ArrayMap<String, String> extraParams = new ArrayMap<>();
    String adUrl;

    if (link instanceof ItemHubLink) {
      Item hubItem = ((ItemHubLink) link).item;

      if (hubItem.isChannel()) {
        adUrl = "channel";
        extraParams.put("channel_id", Long.toString(hubItem.id));
      }
      else if (hubItem.isShow()) {
        adUrl = "show";
        extraParams.put("show_id", Long.toString(hubItem.id));

        Artist artist = hubItem.getArtist();
        if (artist != null) {
          // Both the artist and the channel use the channel_id key, so when a show has both, the
          // channel's id, written last, is the one sent.
          extraParams.put("channel_id", Long.toString(artist.id));
        }

        Channel channel = hubItem.getChannel();
        if (channel != null) {
          extraParams.put("channel_id", Long.toString(channel.id));
        }
      }
      else if (hubItem.isTag()) {
        // Example: a tag titled "Sci Fi" gives the section "cat.sci-fi".
        String slug = toSlug(hubItem.title);
        adUrl = String.format("cat.%s", slug);
      }
      else {
        // Other item types use the raw type string, which is not slugged.
        adUrl = hubItem.type;
      }
    }
    else {
      adUrl = toSlug(activityHint);
    }

    // switchMap drops the ad fetch for the previous URL whenever the config or profile change
    // produces a new one.
    return buildAdUrl(String.format("%s.%s", getDeviceType(), adUrl), extraParams, slotCount)
        .switchMap(new Func1<String, Observable<? extends List<Cuda>>>() {
          @Override public Observable<? extends List<Cuda>> call(String url) {
            return getCachedAds(url);
          }
        });
  }

  /**
   * @param injectAtPosition position to inject cuda in results.
   */
  protected <T> Observable<List<Either<T, Cuda>>> mergeHubItemsWithAds(Observable<List<T>> moviesStream,
                                                                        Observable<List<Cuda>> stream,
                                                                        final int injectAtPosition) {
    // RxUtil.zipFlatMap2 is given both streams and the function below. For one item list and one
    // ad list, that function returns an Observable of the merged list.
    return RxUtil.zipFlatMap2(moviesStream, stream,
        new Func2<List<T>, List<Cuda>, Observable<List<Either<T, Cuda>>>>() {
      @Override public Observable<List<Either<T, Cuda>>> call(List<T> items, List<Cuda> ads) {
        Observable<List<Either<T, Cuda>>> merged;
        // An empty item list gives an empty result even when ads are available, so ads never
        // appear on their own.
        if (items.size() == 0) {
          merged = Observable.just(Collections.<Either<T, Cuda>>emptyList());
        }
        else {
          // If there are no ads, prime this stream with one null ad value to inject.
          List<Cuda> primedAds;
          // One null entry stands in for missing ads; repeated, it pairs with every chunk so the
          // items pass through without an ad.
          if (ads.size() == 0) {
            primedAds = new ArrayList<>();
            primedAds.add(null);
          }
          else {
            primedAds = ads;
          }

          // Items are split into chunks of injectAtPosition, and each chunk is paired with one ad.
          // The ad follows a chunk only if the chunk is full, e.g. 25 items, size 10 and 3 ads
          // give 10, ad, 10, ad, 5. The ads repeat in turn, so chunks beyond the number of ads
          // reuse them from the first.
          merged = Observable.zip(Observable.from(items).buffer(injectAtPosition), Observable.from(primedAds).repeat(),
              new Func2<List<T>, Cuda, List<Either<T, Cuda>>>() {
                @Override public List<Either<T, Cuda>> call(List<T> movies, Cuda cuda) {
                  List<Either<T, Cuda>> list = new ArrayList<>(movies.size() + 1);
                  for (int i = 0; i < movies.size(); ++i) {
                    list.add(Either.<T, Cuda>ofLeft(movies.get(i)));
                  }

                  // The size check keeps an ad from trailing a partial last chunk, and a null from
                  // the primed list adds nothing.
                  if (cuda != null && movies.size() == injectAtPosition) {
                    list.add(Either.<T, Cuda>ofRight(cuda));
                  }

                  return list;
                }
              }).reduce(
              new Func2<List<Either<T, Cuda>>, List<Either<T, Cuda>>, List<Either<T, Cuda>>>() {
                // The chunk lists are joined in order by appending into the first one. That list
                // is changed in place, which is fine here because zip creates a new list for every
                // chunk.
                @Override public List<Either<T, Cuda>> call(List<Either<T, Cuda>> highRanks,
                                                            List<Either<T, Cuda>> mediumRanks) {
                  highRanks.addAll(mediumRanks);
                  return highRanks;
                }
              }).onErrorReturn(new Func1<Throwable, List<Either<T, Cuda>>>() {
                // Any error while merging is logged and replaced by an empty list, so the combined
                // stream does not fail.
                @Override public List<Either<T, Cuda>> call(Throwable throwable) {
                  Timber.e(throwable, "Can't fetch hub items");
                  return Collections.emptyList();
                }
              });
        }
        return merged;
      }
    });
  }

  /**
   * For the given list of items, lookup the given link, and interlace item sets with ads that will be correctly
   * in between item sets.
   */
  public <T> Observable<List<Either<T, Cuda>>> getHubItemsWithAds(List<T> list, final Link link, final String screenHint) {
    // Uses a fixed page size of 10, so an ad follows every ten items.
    return streamHubItemsWithAds(list, link, screenHint, Observable.just(10));
  }

  /**
   * For the given list of items, lookup the given link, and interlace item sets with ads that will be correctly
   * in between item sets. Ads are fetched again for every value emitted by the page stream.
   *
   * @param pageStream stream that emits the number of items per page. Used for calculating where to insert ads.
   */
  public <T> Observable<List<Either<T, Cuda>>> streamHubItemsWithAds(final List<T> list,
                                                                     final Link link,
                                                                     final String screenHint,
                                                                     final Observable<Integer> pageStream) {
    // Each page size that arrives cancels the previous merge and starts a new one. That also calls
    // getAdsForLink again, requesting 8 ad slots, though the URL cache can avoid a refetch.
    return pageStream.switchMap(new Func1<Integer, Observable<? extends List<Either<T, Cuda>>>>() {
      @Override public Observable<? extends List<Either<T, Cuda>>> call(Integer itemsPerPage) {
        return mergeHubItemsWithAds(Observable.just(list),
            getAdsForLink(link, screenHint, 8),
            itemsPerPage);
      }
    });
  }
}

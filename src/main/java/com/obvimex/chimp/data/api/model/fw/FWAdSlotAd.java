/*
 * Holds one ad entry picked for a slot, and reads its event callbacks by type to get a
 * click-through URL, the click beacon URLs and the impression beacon URLs. Type matching is
 * case-sensitive, so a callback typed "click" is ignored.
 */
package com.obvimex.chimp.data.api.model.fw;

import java.util.ArrayList;
import java.util.List;

public class FWAdSlotAd {

  /** An id corresponding to an ad object in the ads response object */
  public String adId;

  /** Id of the network the ad is delivered by */
  public String networkId;

  public String replicaId;

  /** Id of the creative */
  public String creativeId;

  /** Id of the rendition */
  public String creativeRenditionId;

  public List<FWEventCallback> eventCallbacks;

  /**
   * Returns the url of the first CLICK callback whose url is non-null, skipping earlier CLICK
   * entries that have none. Returns null if there are no callbacks or no match.
   */
  public String getClickUrl() {
    String url = null;
    if (eventCallbacks != null) {
      for (FWEventCallback eventCallback : eventCallbacks) {
        if ("CLICK".equals(eventCallback.type)) {
          if (eventCallback.url != null) {
            url = eventCallback.url;
            break;
          }
        }
      }
    }
    return url;
  }

  /**
   * Gathers the tracking URL values of every CLICK callback, in list order, skipping null values.
   * Never returns null: with no callbacks the list is empty.
   */
  public List<String> getClickBeaconUrls() {
    List<String> urls = new ArrayList<>();
    if (eventCallbacks != null) {
      for (FWEventCallback eventCallback : eventCallbacks) {
        if ("CLICK".equals(eventCallback.type)) {
          if (eventCallback.trackingUrls != null) {
            for (FWTrackingUrl trackingUrl : eventCallback.trackingUrls) {
              if (trackingUrl.value != null) {
                urls.add(trackingUrl.value);
              }
            }
          }
        }
      }
    }
    return urls;
  }

  /**
   * Unlike the click beacons, this takes each IMPRESSION callback's own url, not its trackingUrls.
   * Duplicates are kept.
   */
  public List<String> getImpressionBeaconUrls() {
    List<String> urls = new ArrayList<>();
    if (eventCallbacks != null) {
      for (FWEventCallback eventCallback : eventCallbacks) {
        if ("IMPRESSION".equals(eventCallback.type)) {
          if (eventCallback.url != null) {
            urls.add(eventCallback.url);
          }
        }
      }
    }
    return urls;
  }

}

package com.obvimex.chimp.data.api.model.fw;

import android.support.v4.util.ArrayMap;

import com.obvimex.chimp.core.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Root of the ad server response. The derived ad map and selected ad list are built lazily and
 * cached, so they reflect the fields at first access only.
 */
public class FWResponse {

  public FWErrorData errors;

  /** The version of the response */
  public String version;

  /** The network ID */
  public String networkId;

  /** The metadata about the site section */
  public FWSiteSection siteSection;

  /** An object containing information about each of the ads that were requested for this site section */
  public Ads ads;

  private Map<String, FWAd> adMap;

  private List<FWSelectedAd> selectedAds;

  /**
   * Returns null when the response carries no error block.
   */
  public String getErrorMessage() {
    return errors == null ? null : errors.getErrorMessage();
  }

  public static class Ads {

    /** Array of ad objects for this site section */
    public List<FWAd> ads;

  }

  /** Map for ads by id */
  public Map<String, FWAd> getAdMap() {
    // Built once; if two ads share an adId, the later one replaces the earlier.
    if (adMap == null) {
      adMap = new ArrayMap<>();
      if (ads != null && ads.ads != null) {
        for (FWAd ad : ads.ads) {
          adMap.put(ad.adId, ad);
        }
      }
    }
    return adMap;
  }

  public List<FWSelectedAd> getSelectedAds() {
    // Result is cached, including an empty list when no slot resolves to a known ad.
    if (selectedAds == null) {
      Map<String, FWAd> adMap = getAdMap();
      selectedAds = new ArrayList<>();
      if (siteSection != null && siteSection.adSlots != null) {
        for (FWAdSlot slot : siteSection.adSlots) {
          if (slot.selectedAds != null && slot.selectedAds.size() > 0) {
            // Always just pick the first ad returned from freewheel
            FWAdSlotAd slotAd = slot.selectedAds.get(0);
            FWAd ad = adMap.get(slotAd.adId);
            // Slots that point at an adId missing from the ads list are skipped, so the result can
            // be shorter than adSlots.
            if (ad != null) {
              FWSelectedAd selectedAd = new FWSelectedAd();
              selectedAd.ad = ad;
              selectedAd.slotAd = slotAd;
              // Assumes ad.creatives is non-null. If no creative id matches, creative stays null
              // while ad and slotAd are still set.
              for (FWCreative creative : ad.creatives) {
                if (ObjectUtil.equalsNullSafe(creative.creativeId, slotAd.creativeId)) {
                  selectedAd.creative = creative;
                  break;
                }
              }
              selectedAds.add(selectedAd);
            }
          }
        }
      }
    }
    return selectedAds;
  }

}

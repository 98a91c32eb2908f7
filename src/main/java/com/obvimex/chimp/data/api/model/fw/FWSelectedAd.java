package com.obvimex.chimp.data.api.model.fw;

/** Container for the selected ad together with its slot entry and matching creative */
public class FWSelectedAd {

  /**
   * Null when no creative of the ad matched the slot's creativeId.
   */
  public FWCreative creative;
  public FWAd ad;
  public FWAdSlotAd slotAd;

  /**
   * Starts false; set by callers to avoid firing the impression beacons twice.
   */
  public boolean impressionFired = false;

}

package com.obvimex.chimp.data.api.model.fw;

import java.util.List;

/**
 * One ad slot in the site section; only the first entry of selectedAds is used by FWResponse.
 */
public class FWAdSlot {

  /** Ad slot identifier  */
  public String customId;

  public String height;

  public String width;

  /** Selected ads for this slot */
  public List<FWAdSlotAd> selectedAds;

}

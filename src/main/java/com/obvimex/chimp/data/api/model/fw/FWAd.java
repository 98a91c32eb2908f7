package com.obvimex.chimp.data.api.model.fw;

import java.util.List;

/**
 * One ad entry from the ad response, looked up by adId from the slot selections in FWResponse.
 */
public class FWAd {

  /** Unique identifier for the ad */
  public String adId;

  public boolean required;

  /** Indicates if creatives for this ad are noLoad=true */
  public boolean noLoad;

  /** Indicates if creatives for this ad are noPreload=true */
  public boolean noPreload;

  /**
   * Raw ad unit string from the response, stored as sent and not interpreted here.
   */
  public String adUnit;

  /** Indicates if this is a wrapper ad */
  public boolean isWrapper;

  /** List of creatives for this ad */
  public List<FWCreative> creatives;

}

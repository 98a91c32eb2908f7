package com.obvimex.chimp.data.api.model.lion;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class AppConfigProps {

  @SerializedName("force_update")
  public LionForceUpdate forceUpdate;

  public String cookieDomain;

  /** If there's a flag set to enable channel posts */
  public boolean allowUserCreatedThreads;

  /** If we want to show end card for capture after each video played */
  public boolean showCaptureEndcard = false;

  /** If we want to show case capture video content card */
  public boolean showCaptureVideoOverlay = false;

  public String raygun;

  /** URL to Freewheel ad server root endpoint */
  public String freewheelServerUrl;

  /** Freewheel identifier */
  public String freewheelNetworkId;

  /** Freewheel account */
  public String freewheelProfileId;

  /** The google analytics id */
  public String gaId;

  /** The Stripe publishable key */
  public String stripePublishableKey;

  /** Settings for the rate us dialog */
  public RateUs rateUs;

  /**
   * List read straight from config; its entries are not interpreted here.
   */
  public List<String> nopreload;

  @SerializedName("seed_config")
  public SeedConfig seedConfig;

  /** The bitrates and bitrate settings */
  public List<Bitrate> bitrates;

  /** The directive for early access video tile and watermark configuration */
  public WatermarksConfig assets;

  /**
   * Stream settings keyed by stream name, each giving the codec profile and level.
   */
  public Map<String, StreamConfig> streams;

  /** Stores details just for specific participating partners */
  public Map<String, Partner> partners;

  public int stripeTrackId;

  public Announcement announcement;

  /**
   * Null when there is no partners map or no entry for id.
   */
  public Partner getPartner(String id) {
    return partners != null ? partners.get(id) : null;
  }

}

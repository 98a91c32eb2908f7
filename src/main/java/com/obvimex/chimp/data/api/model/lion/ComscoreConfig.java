package com.obvimex.chimp.data.api.model.lion;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Comscore analytics settings for a partner.
 */
public class ComscoreConfig {

  /** Analytics details about each stream, keyed by stream id */
  public Map<String, String> stream;

  /** Used to configure the default Comscore pixel url */
  @SerializedName("pixel_url")
  public String pixelUrl;

  /** Used to configure the default Comscore publisher secret id */
  @SerializedName("publisher_sec_id")
  public String publisherSecId;

}

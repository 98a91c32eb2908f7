/*
 * Holds the watermark read from the JSON key earlyAccess.
 */
package com.obvimex.chimp.data.api.model.lion;

import com.google.gson.annotations.SerializedName;

public class WatermarksConfig {

  @SerializedName("earlyAccess")
  public Watermark earlyAccess;

}

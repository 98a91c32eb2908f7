package com.obvimex.chimp.data.api.model.lion;

import com.google.gson.annotations.SerializedName;

/**
 * Image overlay settings with an optional display window.
 */
public class Watermark {

  /** Logo image url */
  @SerializedName("logoUrl")
  public String logoUrl;

  /** Tile and watermark area image url */
  @SerializedName("imageUrl")
  public String imageUrl;

  /**
   * Nullable so a missing JSON value stays null rather than 0.
   */
  public Double height;

  /** Logo begin time */
  @SerializedName("startTime")
  public Integer startTime;

  /** Logo end time */
  @SerializedName("endTime")
  public Integer endTime;

}

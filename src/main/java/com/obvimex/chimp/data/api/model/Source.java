/*
 * Media source record: an id, optional height, width and bitrate as nullable Integers, and
 * snake_case keys for content type and source URL.
 */
package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class Source {
  public long id;
  public Integer height;
  public String location;
  public Integer width;
  public String name;
  public Integer bitrate;

  @SerializedName("content_type")
  public String contentType;

  @SerializedName("source_url")
  public String sourceUrl;
}

/*
 * Signup request body: type defaults to stripe, the track id is sent as track_id, and
 * acceptNotEligible starts false.
 */
package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class SignupRequest {
  public String type = "stripe";

  @SerializedName("track_id")
  public int trackId;

  public String payment;
  public boolean acceptNotEligible = false;
}

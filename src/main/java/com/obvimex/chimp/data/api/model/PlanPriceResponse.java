package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plan price response: an id, an integer amount, a currency string, and whether tax is included
 * under the key tax_inclusive.
 */
public class PlanPriceResponse {
  public long id;
  public int amount;
  public String currency;

  @SerializedName("tax_inclusive")
  public boolean taxInclusive;

}

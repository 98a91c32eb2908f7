package com.obvimex.chimp.data.api.model.fw;

import android.text.TextUtils;

import java.util.List;

/**
 * Creative entry; creativeId is matched against FWAdSlotAd.creativeId when building selected ads.
 */
public class FWCreative {

  /** Indicates the ID for the creative */
  public String creativeId;

  public String baseUnit;

  /** Indicates the duration of the creative */
  public String duration;

  /** List of named parameters for this creative */
  public List<FWParameter> parameters;

  // Combines all parameter values that have a numeric name into a single string
  private String fullParameterString;

  /**
   * Computed once and cached, so later edits to parameters are not reflected. Values are joined in
   * list order with no separator, e.g. names "0","1" with values "ab","cd" give "abcd".
   */
  public String getFullParameterString() {
    if (fullParameterString == null) {
      StringBuilder sb = new StringBuilder();
      if (parameters != null) {
        for (FWParameter parameter : parameters) {
          // Only parameters whose name is all digits are joined; other named parameters are left
          // out.
          if (TextUtils.isDigitsOnly(parameter.name)) {
            sb.append(parameter.value);
          }
        }
      }
      // An empty result is cached too, so a creative without parameters gives "" and is not
      // recomputed.
      fullParameterString = sb.toString();
    }
    return fullParameterString;
  }

}

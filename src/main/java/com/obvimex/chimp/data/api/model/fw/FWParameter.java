package com.obvimex.chimp.data.api.model.fw;

/**
 * A named creative parameter; all-digit names are joined into the full parameter string.
 */
public class FWParameter {

  /** Parameter name */
  public String name;

  /** Parameter value */
  public String value;

}

/*
 * Name and value pair for one tracking URL of a callback.
 */
package com.obvimex.chimp.data.api.model.fw;

public class FWTrackingUrl {

  public String name;
  public String value;

}

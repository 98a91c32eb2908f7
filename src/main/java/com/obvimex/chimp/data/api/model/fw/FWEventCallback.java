/*
 * One event callback: its type, a URL and extra tracking URLs.
 */
package com.obvimex.chimp.data.api.model.fw;

import java.util.List;

public class FWEventCallback {

  public List<FWTrackingUrl> trackingUrls;

  public String type;

  public String url;

}

/*
 * Client fields with defaults; put writes the client entry into a map, which must be mutable.
 */
package com.obvimex.chimp.data.api.model;

import java.util.Map;

public class MobileClient {
  public String client = "mobile";
  public boolean typedModels = true;

  public static void put(Map<String, String> params) {
    params.put("client", "mobile");
  }
}

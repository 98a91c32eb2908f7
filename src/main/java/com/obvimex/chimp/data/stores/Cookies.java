/*
 * Holds a cookie domain together with the cookie names and values to set on it.
 */
package com.obvimex.chimp.data.stores;

import java.util.Map;

public class Cookies {
   public final String domain;
   public final Map<String, String> params;

   public Cookies(String domain, Map<String, String> params) {
      this.domain = domain;
      this.params = params;
   }
}

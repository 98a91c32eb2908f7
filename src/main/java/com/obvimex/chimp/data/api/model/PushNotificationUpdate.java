package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.gson.Exclude;

public abstract class PushNotificationUpdate {

  @Exclude
  public String source;  // internal use only
}

/*
 * Update body that switches push notifications on or off, carrying the enabled flag and an hour
 * offset taken from DateUtil when built.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.util.DateUtil;

public class PushNotificationUpdateEnabled extends PushNotificationUpdate {

  public PushNotificationUpdateEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Same as the one-argument constructor, but also records source.
   */
  public PushNotificationUpdateEnabled(boolean enabled, String source) {
    this.enabled = enabled;
    this.source = source;
  }

  public boolean enabled;
  public float utcOffset = DateUtil.timezoneOffsetHours();

  @Override
  public String toString() {
    // source is left out of this string; only enabled and utcOffset appear.
    return "PushNotificationUpdateEnabled{" +
        "enabled=" + enabled +
        ", utcOffset=" + utcOffset +
        '}';
  }
}

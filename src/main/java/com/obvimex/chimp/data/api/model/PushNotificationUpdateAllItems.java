/*
 * Update body that turns notifications on for all items at the suggested level, with an hour
 * offset taken from DateUtil when built.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.util.DateUtil;

public class PushNotificationUpdateAllItems extends PushNotificationUpdate {
  public PushNotificationUpdateAllItems() { }
  public PushNotificationUpdateAllItems(String source) {
    this.source = source;
  }

  public boolean enabled = true;
  public boolean allItems = true;
  public PushNotificationStatus state = PushNotificationStatus.suggested;
  /**
   * Evaluated per instance at construction, so the offset reflects the time zone at the moment the
   * object is created.
   */
  public float utcOffset = DateUtil.timezoneOffsetHours();
}

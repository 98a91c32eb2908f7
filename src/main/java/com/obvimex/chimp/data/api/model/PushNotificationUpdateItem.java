/*
 * Update body setting the notification level of one item, with an optional source.
 */
package com.obvimex.chimp.data.api.model;

public class PushNotificationUpdateItem extends PushNotificationUpdate {

  public PushNotificationUpdateItem() { }

  public PushNotificationUpdateItem(Long itemId, PushNotificationStatus state, String source) {
    this.itemId = itemId;
    this.state = state;
    this.source = source;
  }

  public PushNotificationUpdateItem(Long itemId, PushNotificationStatus state) {
    this.itemId = itemId;
    this.state = state;
  }

  /**
   * itemId is a boxed Long, so the no-argument constructor leaves it and state null until
   * assigned.
   */
  public Long itemId;
  public PushNotificationStatus state;
}

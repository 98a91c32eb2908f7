package com.obvimex.chimp.data.api.model;

/**
 * Three notification levels for an item, each with a capitalized display label.
 */
public enum PushNotificationStatus {
  always("Always"),
  never("Never"),
  suggested("Suggested") ;

  public final String label;

  PushNotificationStatus(String label) {
    this.label = label;
  }
}

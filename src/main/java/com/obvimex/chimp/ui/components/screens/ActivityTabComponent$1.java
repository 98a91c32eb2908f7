/*
 * Binds a feed item to its row display by setting the display's itemProp; every row binder built
 * from the feed carries this action.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.ui.components.ActivityFeedItemDisplay;

import rx.functions.Action2;

final class ActivityTabComponent$1 implements Action2<ActivityFeedItemDisplay, ActivityFeedItem> {
  @Override
  public void call(ActivityFeedItemDisplay component, ActivityFeedItem item) {
    component.itemProp.set(item);
  }
}

/*
 * Turns an activity feed into one row binder per activity, in feed order. Each binder pairs
 * ActivityFeedItemDisplay with its item and the shared action that sets the item on the display.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.ActivityFeed;
import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.ActivityFeedItemDisplay;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class ActivityTabComponent$3 implements Func1<ActivityFeed, List<ComponentBinder>> {
  final ActivityTabComponent component;

  ActivityTabComponent$3(ActivityTabComponent component) {
    this.component = component;
  }

  @Override
  public List<ComponentBinder> call(ActivityFeed data) {
    List<ActivityFeedItem> notifications = data.activities;

    // The list is sized to the activity count, so a feed of 5 activities gives 5 binders and an
    // empty feed gives an empty list.
    List<ComponentBinder> binders = new ArrayList<>(notifications.size());
    for (int i = 0; i < notifications.size(); i++) {
      binders.add(ComponentBinder.of(ActivityFeedItemDisplay.class, notifications.get(i), ActivityTabComponent.itemClickAction));
    }

    return binders;
  }
}

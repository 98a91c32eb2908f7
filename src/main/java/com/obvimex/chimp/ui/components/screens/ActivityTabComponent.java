/*
 * Shows the UserStore's activity feed as a RecyclerView list. onInit builds the adapter, whose
 * group factory fills concatGroup and observerGroup, and then configures the view. onBind nests
 * the observer group inside the concat group and subscribes it to the feed mapped into row
 * binders. onBind needs both group fields set, and only the adapter's call to the group factory
 * sets them.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.RecyclerView;

import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.ActivityFeedItemDisplay;
import com.obvimex.chimp.ui.components.Component;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

public class ActivityTabComponent extends Component<RecyclerView> {
  @Inject UserStore userStore;

  static final Action2<ActivityFeedItemDisplay, ActivityFeedItem> itemClickAction = new ActivityTabComponent$1();

  private ComponentRecyclerAdapter recyclerAdapter;
  ConcatComponentGroup concatGroup;
  ObserverComponentGroup observerGroup;


  @Override protected void onInit() {
    super.onInit();

    // the group factory also fills concatGroup and observerGroup
    recyclerAdapter = new ComponentRecyclerAdapter(new ActivityTabComponent$2(this));

    view.setClipToPadding(false);
    // Adds 60 dp of bottom padding and keeps the other sides as they are. Because clip-to-padding
    // is off, rows still draw into that padding as they scroll.
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dpToPixels(60));
    view.setLayoutManager(new ActivityTabComponent$ProfileScreenLayoutManager(getContext()));
    view.setAdapter(recyclerAdapter);
  }

  @Override protected void onBind() {
    super.onBind();

    concatGroup.setGroups(observerGroup);

    subscribe("getNotifications", observeBinders(), observerGroup);
  }

  private Observable<List<ComponentBinder>> observeBinders() {
    return userStore.getActivityFeed() .map(new ActivityTabComponent$3(this));
  }
}

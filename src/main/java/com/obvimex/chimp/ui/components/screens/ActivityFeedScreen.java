/*
 * A screen component that shows the user's activity feed as a vertical list under a toolbar.
 * onInit builds a recycler adapter whose factory stores the group it creates in componentGroup,
 * then sets up the list's padding, layout manager and adapter, and the toolbar title. onBind
 * subscribes to the link prop to show or hide the toolbar logo. It also subscribes to the user
 * store's feed in three ways: as item binders passed to componentGroup, as a switch between the
 * empty indicator and the list, and as a mark-seen request when unseen items exist. toolbar,
 * recyclerView and emptyIndicator are used in onInit and must already be set when it runs;
 * ActivityFeedScreenView.init assigns them.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.ActivityFeed;
import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.ActivityFeedItemDisplay;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.links.ActivityFeedLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.VesselToolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

public class ActivityFeedScreen extends Component<LinearLayout> {

  /**
   * Shared by every binder that observeBinders builds; it copies one feed item into a display's
   * itemProp.
   */
  static final Action2<ActivityFeedItemDisplay, ActivityFeedItem> itemBinder = new Action2<ActivityFeedItemDisplay, ActivityFeedItem>() {
    @Override
    public void call(ActivityFeedItemDisplay display, ActivityFeedItem item) {
      display.itemProp.setValue(item);
    }
  };

  @Inject AppStore appStore;
  VesselToolbar toolbar;
  RecyclerView recyclerView;
  View emptyIndicator;
  private ComponentRecyclerAdapter adapter;
  /**
   * Set only when the adapter calls the factory at 325. onBind hands it to subscribe as the
   * receiver of binder lists, so that call relies on the factory having run first.
   */
  ObserverComponentGroup componentGroup;
  @Inject UserStore userStore;
  public final Prop<ActivityFeedLink> link = new Prop<>();

  @Override
  protected void onInit() {
    super.onInit();
    view.setOrientation(LinearLayout.VERTICAL);

    adapter = new ComponentRecyclerAdapter(
        new Func1<ComponentGroup.State, ComponentGroup>() {
          @Override
          public ComponentGroup call(ComponentGroup.State state) {
            componentGroup = new ObserverComponentGroup(state);
            return componentGroup;
          }
        });
    recyclerView.setClipToPadding(false);
    // Adds 60dp below the list while keeping the other padding; with clipping off, items scroll
    // through that space and the last one can rise clear of it.
    recyclerView.setPadding(recyclerView.getPaddingLeft(),
        recyclerView.getPaddingTop(),
        recyclerView.getPaddingRight(),
        dpToPixels(60));
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    toolbar.setTitle(getString(R.string.activity_feed_title));
  }

  @Override
  protected void onBind() {
    super.onBind();
    // Every feed emission is mapped to a full binder list and passed to componentGroup.
    subscribe("getNotifications", observeBinders(), componentGroup);
    subscribeOnce("link", link.observe(), new Action1<ActivityFeedLink>() {
      @Override
      public void call(ActivityFeedLink activityFeedLink) {
        toolbar.content.showLogo.setValue(Boolean.valueOf(activityFeedLink.showToolbarLogo));
      }
    });
    subscribeOnce("activityFeedSize", userStore.getActivityFeed(), new Action1<ActivityFeed>() {
      @Override
      public void call(ActivityFeed feed) {
        // A null activity list counts as empty here, and observeBinders maps it to no items, so
        // both paths agree.
        if (feed.activities == null || feed.activities.isEmpty()) {
          emptyIndicator.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
        } else {
          emptyIndicator.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);
        }
      }
    });

    subscribe("markActivityFeedAsSeen",
        userStore.getActivityFeed()
            .switchMap(new Func1<ActivityFeed, Observable<?>>() {
              @Override
              public Observable<?> call(ActivityFeed activityFeed) {
                return activityFeed.unseenCount > 0 ?
                    userStore.markFeedSeen() :
                    Observable.just(true);
              }
            }));
  }

  /**
   * Maps each feed to one binder per activity, in order: 3 activities give 3
   * ActivityFeedItemDisplay binders, and a null list gives an empty one.
   */
  private Observable<List<ComponentBinder>> observeBinders() {
    return userStore.getActivityFeed()
      .map(new Func1<ActivityFeed, List<ComponentBinder>>() {
      @Override
      public List<ComponentBinder> call(ActivityFeed activityFeedState) {
        List<ActivityFeedItem> actions = activityFeedState.activities;
        if (actions == null) {
          return new ArrayList<ComponentBinder>();
        }

        List<ComponentBinder> binders = new ArrayList<>(actions.size());
        for (int i = 0; i < actions.size(); i++) {
          binders.add(ComponentBinder.of(ActivityFeedItemDisplay.class, actions.get(i), itemBinder));
        }

        return binders;
      }
    });
  }
}

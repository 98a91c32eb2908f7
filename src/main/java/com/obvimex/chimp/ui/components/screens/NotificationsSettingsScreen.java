/*
 * Drives the notifications settings screen, a vertical list made of a push toggle, a FOLLOWING
 * list and the store's spinner entries. onInit sets up the RecyclerView and an adapter whose group
 * factory fills the group fields. onBind then asks for a refresh and streams toggleState and
 * NotificationsStore.observeSpinners into those groups. onInit dereferences recyclerView, so
 * NotificationsSettingsScreenView.init has to assign it first.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.actions.RefreshNotificationsAction;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ListComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.adapters.components.PossiblyNoResultsComponentGroup;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.links.NotificationSettingsLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.views.VesselToolbar;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

public class NotificationsSettingsScreen extends Component<LinearLayout> {
  private ComponentRecyclerAdapter adapter;

  /**
   * Set by NotificationsSettingsScreenView.init from the inflated layout, not by injection, just
   * like recyclerView.
   */
  VesselToolbar toolbar;

  RecyclerView recyclerView;

  @Inject
  AppStore appStore;

  @Inject
  NotificationsStore notificationsStore;

  @Override
  protected void onInit() {
    super.onInit();

    view.setOrientation(LinearLayout.VERTICAL);

    adapter = new ComponentRecyclerAdapter(new NotificationsSettingsScreen$1(this));

    // With clipping off and 60dp of extra bottom padding, the last rows can scroll above the
    // bottom edge instead of stopping flush against it.
    recyclerView.setClipToPadding(false);
    recyclerView.setPadding(
            recyclerView.getPaddingLeft(),
            recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight(),
            dpToPixels(60)
    );
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
  }

  ObserverComponentGroup staticLinksGroup;
  ListComponentGroup followingGroup;
  PossiblyNoResultsComponentGroup emptyStateGroup;
  ObserverComponentGroup notificationLinksGroup;

  public final Prop<NotificationSettingsLink> linkProp = new Prop<>();

  @Override
  protected void onBind() {
    super.onBind();
    // Asks for fresh notification data on every bind; the store pushes results through
    // observeSpinners below.
    eventStore.post(new RefreshNotificationsAction());
    // staticLinksGroup and notificationLinksGroup are the instances stored by
    // NotificationsSettingsScreen$1, and here they receive the toggle list and the spinner stream.
    subscribe("staticLinks", toggleState.asObservable(), staticLinksGroup);
    subscribe("notificationLinks", notificationsStore.observeSpinners(), notificationLinksGroup);
    subscribeOnce("link", linkProp.observe(), new NotificationsSettingsScreen$4(this));
  }

  /**
   * Kept as a field so that NotificationsSettingsScreen$3$1 can give this same action to the
   * toggle row.
   */
  Action0 onSettingsClick = new NotificationsSettingsScreen$2(this);

  /**
   * Starts as an empty list and gets the one-toggle list from NotificationsSettingsScreen$3.
   * NotificationsSettingsScreenView starts it in bind and stops it in unbind.
   */
  public State<List<ComponentBinder>> toggleState = new State<List<ComponentBinder>>(Collections.<ComponentBinder>emptyList(), new NotificationsSettingsScreen$3(this));
}

/*
 * Builds the tree of component groups that the screen's recycler adapter renders, and every group
 * shares the one State passed in. call forwards to createGroup, which stores each group on the
 * screen and returns their concatenation. onBind later pushes data into the stored groups.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ListComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.adapters.components.PossiblyNoResultsComponentGroup;
import com.obvimex.chimp.ui.components.SimpleMenuLabel;

import rx.functions.Func1;

class NotificationsSettingsScreen$1 implements Func1<ComponentGroup.State, ComponentGroup> {
  final NotificationsSettingsScreen screen;

  NotificationsSettingsScreen$1(NotificationsSettingsScreen screen) {this.screen = screen;}

  @Override
  public ComponentGroup call(ComponentGroup.State state) {
    return createGroup(state);
  }

  public ComponentGroup createGroup(ComponentGroup.State state) {
    // These two are the receivers that onBind subscribes the toggle list and the store's spinner
    // stream into, so they have to be kept on the screen.
    screen.staticLinksGroup = new ObserverComponentGroup(state);
    screen.notificationLinksGroup = new ObserverComponentGroup(state);

    // notificationLinksGroup is wrapped here rather than added to the concat directly, together
    // with the message to use in its place.
    screen.emptyStateGroup = new PossiblyNoResultsComponentGroup(
        state,
        screen.notificationLinksGroup,
        "You haven't followed anything yet. Please follow something."
    );

    screen.followingGroup = new ListComponentGroup(
        state,
        ComponentBinder.of(SimpleMenuLabel.class, "FOLLOWING", new NotificationsSettingsScreen$1$1(this))
    );

    // Argument order sets row order: static toggles first, then the FOLLOWING list, then the
    // notification links or the message. notificationLinksGroup appears only through
    // emptyStateGroup.
    return new ConcatComponentGroup(state, screen.staticLinksGroup, screen.followingGroup, screen.emptyStateGroup);
  }
}

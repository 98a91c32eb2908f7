/*
 * Produces the toggle list for the screen's toggleState: a list with one ToggleMenuItem binder,
 * keyed "enabled", filled in by NotificationsSettingsScreen$3$1. call only forwards to
 * buildToggles.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.ToggleMenuItem;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

class NotificationsSettingsScreen$3 implements Func0 {
  final NotificationsSettingsScreen screen;

  NotificationsSettingsScreen$3(NotificationsSettingsScreen screen) {this.screen = screen;}

  @Override
  public Observable<List<ComponentBinder>> call() {
    return buildToggles();
  }

  public Observable<List<ComponentBinder>> buildToggles() {
    // Observable.just emits this list once and completes, so the set of toggles stays fixed. The
    // checked state changes through the bound prop, not through a new emission.
    return Observable.just(Arrays.asList(
        ComponentBinder.of(ToggleMenuItem.class, "enabled", new NotificationsSettingsScreen$3$1(this))
    ));
  }
}

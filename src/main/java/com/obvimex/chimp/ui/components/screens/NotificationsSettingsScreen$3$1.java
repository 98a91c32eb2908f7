/*
 * Fills the toggle row built by NotificationsSettingsScreen$3. It sets the row's label, ties the
 * row's checked prop to the store's enabled stream under the key "isEnabledChecked", and uses the
 * screen's onSettingsClick as the row's click action.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.components.ToggleMenuItem;

import rx.functions.Action2;

class NotificationsSettingsScreen$3$1 implements Action2<ToggleMenuItem, String> {
  final NotificationsSettingsScreen$3 parent;

  NotificationsSettingsScreen$3$1(NotificationsSettingsScreen$3 parent) {this.parent = parent;}

  @Override
  public void call(ToggleMenuItem menuItem, String value) {
    menuItem.label.set("Enable Push Notifications?");
    parent.screen.bindProp("isEnabledChecked", parent.screen.notificationsStore.observeEnabled(), menuItem.checked);
    menuItem.clickAction.set(parent.screen.onSettingsClick);
  }
}

/*
 * Click action for the push-notification toggle: asks the notifications store to flip the global
 * setting and tags the call with "settings_global".
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Action0;

class NotificationsSettingsScreen$2 implements Action0 {
  final NotificationsSettingsScreen screen;

  NotificationsSettingsScreen$2(NotificationsSettingsScreen screen) {this.screen = screen;}

  @Override
  public void call() {
    screen.notificationsStore.toggleGlobal("settings_global");
  }
}

/*
 * Applies a NotificationSettingsLink to the screen's toolbar, copying its title and its
 * showToolbarLogo flag; onBind uses it as the subscriber for "link".
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.model.links.NotificationSettingsLink;

import rx.functions.Action1;

class NotificationsSettingsScreen$4 implements Action1<NotificationSettingsLink> {
  final NotificationsSettingsScreen screen;

  NotificationsSettingsScreen$4(NotificationsSettingsScreen screen) {this.screen = screen;}

  @Override
  public void call(NotificationSettingsLink link) {
    screen.toolbar.setTitle(link.getTitle());
    screen.toolbar.content.showLogo.set(link.showToolbarLogo);
  }
}

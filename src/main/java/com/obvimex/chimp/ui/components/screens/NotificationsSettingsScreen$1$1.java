/*
 * Fills a SimpleMenuLabel row of the "FOLLOWING" list built in NotificationsSettingsScreen$1: the
 * row's string becomes the label text, and the font is set to VesselFont.ms700 each time a row is
 * bound.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.SimpleMenuLabel;

import rx.functions.Action2;

class NotificationsSettingsScreen$1$1 implements Action2<SimpleMenuLabel, String> {
  final NotificationsSettingsScreen$1 parent;

  NotificationsSettingsScreen$1$1(NotificationsSettingsScreen$1 parent) {this.parent = parent;}

  @Override
  public void call(SimpleMenuLabel simpleMenuLabel, String value) {
    simpleMenuLabel.text.set(value);
    simpleMenuLabel.font.set(VesselFont.ms700);
  }
}

/*
 * Pairs the title and icon that one share row displays; a null icon makes the row hide its icon
 * view.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;

public class ShareDialogInfo {

  public Drawable icon;
  public String title;

  public ShareDialogInfo(String title, Drawable icon) {
    this.title = title;
    this.icon = icon;
  }

  public static ShareDialogInfo of(String title, Drawable icon) {
    return new ShareDialogInfo(title, icon);
  }
}

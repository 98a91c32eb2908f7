/*
 * Lays out the activity tab as a vertical, top-to-bottom linear list.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class ActivityTabComponent$ProfileScreenLayoutManager extends LinearLayoutManager {
  public ActivityTabComponent$ProfileScreenLayoutManager(Context context) {
    super(context, VERTICAL, false);
  }

  /**
   * Rows whose views arrive without layout params take the full parent width and their own content
   * height.
   */
  @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}

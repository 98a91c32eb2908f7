package com.obvimex.chimp.ui.adapters.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BindablePagerAdapter<T> extends RecyclingPagerAdapter {

  private LayoutInflater inflater;

  @Override
  public View getPageView(int position, View convertView, ViewGroup parent) {
    // The inflater is created lazily from the first parent's context and reused for every later
    // page.
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }

    if (convertView == null) {
      convertView = newView(inflater, position, parent);
      // A null from newView would otherwise fail later inside bindView or container.addView.
      if (convertView == null) {
        throw new IllegalStateException("newView result must not be null.");
      }
    }

    // Binding runs on both fresh and recycled views, so bindView must reset every field it sets.
    bindView(getItem(position), position, convertView);
    return convertView;
  }

  /**
   * Get data item from position.
   */
  public abstract T getItem(int position);

  /**
   * Create required view at the position. This is a non-reused view that
   * will be inflated the first time a view of the ViewType is needed.
   */
  public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

  /**
   * Bind data item to the view at position.
   */
  public abstract void bindView(T item, int position, View view);

}

package com.obvimex.chimp.ui.adapters.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.RecycleBin;

/**
 * A PagerAdapter that recycles views.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

  private final RecycleBin recycleBin;

  public RecyclingPagerAdapter() {
    this(new RecycleBin());
  }

  RecyclingPagerAdapter(RecycleBin recycleBin) {
    this.recycleBin = recycleBin;
  }

  protected void updateCacheSize() {
    recycleBin.setViewTypeCount(Math.max(1, getCacheSize()));
  }

  @Override
  public void notifyDataSetChanged() {
    updateCacheSize();
    // Active views are moved to scrap before the pager is notified, so pages it rebuilds can reuse
    // them.
    recycleBin.moveActiveViewsToScrap();
    super.notifyDataSetChanged();
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    // The view type is looked up before recycling because scrap views are kept per type.
    final int viewType = getViewType(position);
    View view = null;
    // A view type of -1 is never recycled.
    if (viewType != -1) {
      // The cache size is refreshed before each scrap access so the bin's type count matches
      // getCacheSize, never below one.
      updateCacheSize();
      view = recycleBin.getScrapView(position, viewType);
    }
    view = getPageView(position, view, container);
    // Type and position are stored on the view because destroyItem and getItemPosition only
    // receive the view back.
    view.setTag(R.id.pager_view_type, viewType);
    view.setTag(R.id.pager_view_position, position);
    container.addView(view);
    return view;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    final View view = (View) object;
    container.removeView(view);

    // A view type of -1 skips the scrap bin, so such views are dropped after removal.
    final int viewType = (Integer) view.getTag(R.id.pager_view_type);
    if (viewType != -1) {
      updateCacheSize();
      recycleBin.addScrapView(view, position, viewType);
    }
  }

  @Override
  public int getItemPosition(Object object) {
    final View view = (View) object;
    final int position = (Integer) view.getTag(R.id.pager_view_position);
    final int viewType = (Integer) view.getTag(R.id.pager_view_type);
    // A page whose type has changed is reported as POSITION_NONE so the pager destroys and
    // recreates it instead of keeping a view of the wrong type.
    if (viewType != getViewType(position)) {
      return POSITION_NONE;
    }
    return super.getItemPosition(object);
  }

  /**
   * Indicates that identical views can be used for different pages in the
   * view pager. Only identical pager views are allowed to be recycled.
   *
   * @param position The position of the page to assign to a viewType.
   * @return viewType that is used to recycle view.
   */
  public int getViewType(int position) {
    // Every page shares type 0 by default, so any scrap view can be reused for any position.
    return 0;
  }

  /**
   * @return How many view types the recycle bin keeps scrap views for.
   */
  public int getCacheSize() {
    return 1;
  }

  /**
   * @param convertView The old view to reuse.
   * @param position The position in the view pager to display.
   * @param container The onscreen view pager container.
   * @return The page view to display.
   */
  public abstract View getPageView(int position, View convertView, ViewGroup container);

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // Pages are the views themselves, as instantiateItem returns the added view.
    return view == object;
  }

}

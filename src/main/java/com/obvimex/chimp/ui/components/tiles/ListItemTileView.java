/*
 * ViewGroup host for a ListItemTile, built by create in each constructor and sent every measure,
 * layout, saved-state and window callback. init inflates the list_item_tile layout and gives the
 * tile its thumbnail, title, collection logo, timestamp and now-playing child components. bind
 * attaches and unbind detaches the highlighted, item and playable props. Children are placed only
 * by the tile's layoutChildren, since a bare ViewGroup has no layout logic of its own.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.NowPlaying;
import com.obvimex.chimp.ui.components.VesselText;

public class ListItemTileView extends ViewGroup implements IComponentView
{
  /**
   * Set from create's result after super(...) returns; callbacks made during the superclass
   * constructor see null.
   */
  public final ListItemTile component;

  public ListItemTileView(final Context context) {
    super(context);
    this.component = ListItemTile.create(ListItemTile.class, this, null);
  }

  public ListItemTileView(final Context context, final AttributeSet set) {
    super(context, set);
    this.component = ListItemTile.create(ListItemTile.class, this, set);
  }

  public ListItemTileView(final Context context, final AttributeSet set, final int defStyleAttr) {
    super(context, set, defStyleAttr);
    this.component = ListItemTile.create(ListItemTile.class, this, set);
  }

  public ListItemTileView(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
    super(context, set, defStyleAttr, defStyleRes);
    this.component = ListItemTile.create(ListItemTile.class, this, set);
  }

  @Override
  public void init(final Object target, final Object args) {
    inflate(this.getContext(), R.layout.list_item_tile, this);
    // Operates on target because the component field is not assigned until create returns; each id
    // must resolve to an IComponentView in the inflated layout.
    final ListItemTile listItemTile = (ListItemTile) target;
    listItemTile.mediaElement = (MediaElement) ((IComponentView)this.findViewById(R.id.media_element)).getComponent();
    listItemTile.title = (TileTitle) ((IComponentView)this.findViewById(R.id.tile_title)).getComponent();
    listItemTile.logo = (TileLogo) ((IComponentView)this.findViewById(R.id.tile_collection_logo)).getComponent();
    listItemTile.timestamp = (VesselText) ((IComponentView)this.findViewById(R.id.tile_timestamp)).getComponent();
    listItemTile.nowPlaying = (NowPlaying) ((IComponentView)this.findViewById(R.id.now_playing)).getComponent();
  }

  @Override
  public void bind(final Object target)
  {
    final ListItemTile listItemTile = (ListItemTile) target;
    listItemTile.highlighted.onAttach();
    listItemTile.item.onAttach();
    listItemTile.playable.onAttach();
  }

  @Override
  public void unbind()
  {
    // Mirrors bind by detaching the same three props.
    this.component.highlighted.onDetach();
    this.component.item.onDetach();
    this.component.playable.onDetach();
  }

  @Override
  public Object getComponent()
  {
    return this.component;
  }

  /**
   * ViewGroup.onLayout is abstract, so there is no inherited layout to run and the body is empty.
   */
  @Override
  public void superOnLayout(final boolean changed, final int l, final int t, final int r, final int b)
  {
  }

  @Override
  public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
  {
    // Exposes View's default measuring, which the onMeasure override below would otherwise hide
    // from the component.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(final Canvas canvas)
  {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(final int width, final int height)
  {
    // setMeasuredDimension is protected; this makes it reachable from the tile.
    this.setMeasuredDimension(width, height);
  }

  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
  {
    this.component.layoutChildren(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
  {
    // measureTile must record a size through setMeasuredDimension, directly or via the bridges
    // above, or View throws IllegalStateException.
    this.component.measureTile(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState()
  {
    return this.component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(final Parcelable parcelable)
  {
    // Only what restoreState returns reaches ViewGroup, which rejects state that did not come from
    // a View save.
    super.onRestoreInstanceState(this.component.restoreState(parcelable));
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Resume follows attachment and pause comes before detachment, so the component is active only
    // while the view is in a window.
    this.component.resume();
  }

  @Override
  protected void onVisibilityChanged(final View view, final int visibility)
  {
    super.onVisibilityChanged(view, visibility);
    // Guards against calls made inside the superclass constructor, before component is assigned.
    if (this.component != null)
      this.component.notifyVisibility(visibility);
  }

  @Override
  protected void onConfigurationChanged(final Configuration configuration)
  {
    this.component.notifyConfiguration(configuration);
  }

  @Override
  public void onDetachedFromWindow()
  {
    this.component.pause();
    super.onDetachedFromWindow();
  }
}

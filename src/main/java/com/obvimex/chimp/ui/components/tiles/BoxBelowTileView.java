/*
 * Hosts a BoxBelowTile inside a RelativeLayout and routes Android's view callbacks into it.
 * Construction creates the component via BoxBelowTile.create, and init then inflates
 * box_below_tile and hands the media element, follow button and description components to the
 * tile. Measuring and layout are sent to the component, whose measureTile runs the superclass
 * measure and then recomputes the tile size class. bind and unbind attach and detach the same
 * three props, and window attach, detach and saved state pass through the component.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.FollowButton;
import com.obvimex.chimp.ui.components.MediaElement;

public class BoxBelowTileView extends RelativeLayout implements IComponentView {

  /**
   * Null until the super constructor returns, which is why onVisibilityChanged checks it.
   */
  public final BoxBelowTile component;

  public BoxBelowTileView(Context context) {
    super(context);
    this.component = (BoxBelowTile) BoxBelowTile.create(BoxBelowTile.class, this, null, new Object[0]);
  }

  public BoxBelowTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.component = (BoxBelowTile) BoxBelowTile.create(BoxBelowTile.class, this, attrs, new Object[0]);
  }

  public BoxBelowTileView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.component = (BoxBelowTile) BoxBelowTile.create(BoxBelowTile.class, this, attrs, new Object[0]);
  }

  public BoxBelowTileView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    this.component = (BoxBelowTile) BoxBelowTile.create(BoxBelowTile.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object p, Object state) {
    BoxBelowTile target = (BoxBelowTile)p;

    // Each lookup expects a child with that id that is an IComponentView. A missing id fails with
    // a NullPointerException, and any other view type fails with a ClassCastException.
    inflate(getContext(), R.layout.box_below_tile, this);
    target.mediaElement = (MediaElement)((IComponentView)findViewById(R.id.media_element)).getComponent();
    target.followButton = (FollowButton)((IComponentView)findViewById(R.id.follow_button)).getComponent();
    target.description = (TileDescription)((IComponentView)findViewById(R.id.tile_description)).getComponent();
  }

  @Override public void bind(Object p) {
    BoxBelowTile target = (BoxBelowTile)p;
    // Attaches highlighted, item and playable; unbind detaches the same three, so adding a prop
    // means changing both methods.
    target.highlighted.onAttach();
    target.item.onAttach();
    target.playable.onAttach();
  }

  @Override public void unbind() {
    component.highlighted.onDetach();
    component.item.onDetach();
    component.playable.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These hooks give the component access to the RelativeLayout's own implementations, which
   * onLayout and onMeasure below no longer call directly.
   */
  @Override public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    component.layoutChildren(changed, left, top, right, bottom);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The RelativeLayout's measure is not called here directly; measureTile does it and then
    // updates the tile size, which may request another layout.
    component.measureTile(widthMeasureSpec, heightMeasureSpec);
  }

  @Override public Parcelable onSaveInstanceState() {
    // The RelativeLayout's state passes through component.saveState. On restore, the stored object
    // goes through component.restoreState before reaching the superclass.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume follows the superclass attach, and pause precedes the superclass detach.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}

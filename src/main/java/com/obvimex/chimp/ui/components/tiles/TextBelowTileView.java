/*
 * Hosts a TextBelowTile component in a RelativeLayout and forwards Android view callbacks to it,
 * the same way the smart-start tile view does. init inflates the text-below layout but wires no
 * child components into the tile. Measure and layout go through the component, and attach, detach,
 * visibility and configuration events become resume, pause and notify calls.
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

public class TextBelowTileView extends RelativeLayout implements IComponentView {

  /**
   * Final and set after super returns, so callbacks made during the base constructor see it as
   * null.
   */
  public final TextBelowTile component;
  
  public TextBelowTileView(Context context) {
    super(context);
    component = (TextBelowTile) TextBelowTile.create(TextBelowTile.class, this, null, new Object[0]);
  }
  public TextBelowTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (TextBelowTile) TextBelowTile.create(TextBelowTile.class, this, attrs, new Object[0]);
  }
  public TextBelowTileView(Context context, AttributeSet attrs, int style) {
    super(context, attrs, style);
    component = (TextBelowTile) TextBelowTile.create(TextBelowTile.class, this, attrs, new Object[0]);
  }
  public TextBelowTileView(Context context, AttributeSet attrs, int style1, int style2) {
    super(context, attrs, style1, style2);
    component = (TextBelowTile) TextBelowTile.create(TextBelowTile.class, this, attrs, new Object[0]);
  }

  /**
   * Only inflates the layout into this view; no child views are looked up or handed to the tile.
   */
  @Override
  public void init(Object obj, Object attrs) {
    View.inflate(getContext(), R.layout.text_below_tile, this);
    
    TextBelowTile target = (TextBelowTile) obj;
  }

  /**
   * Acts on the tile argument, whereas unbind always releases this view's own component, in the
   * same order.
   */
  @Override
  public void bind(Object target) {
    TextBelowTile tile = (TextBelowTile) target;
    tile.highlighted.bind();
    tile.item.bind();
    tile.playable.bind();
  }

  @Override
  public void unbind() {
    component.highlighted.unbind();
    component.item.unbind();
    component.playable.unbind();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * These pass-throughs let the component call the base layout, measure and draw code and the
   * protected setMeasuredDimension.
   */
  @Override
  public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }
  
  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }
  
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    component.layoutChildren(changed, left, top, right, bottom);
  }
  
  /**
   * The component must record a size through thisSetMeasuredDimension or superOnMeasure, as
   * Android requires of onMeasure.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measureTile(widthMeasureSpec, heightMeasureSpec);
  }
  
  @Override
  public Parcelable onSaveInstanceState() {
    return component.saveState(super.onSaveInstanceState());
  }
  
  /**
   * The component strips its own part of the saved state first and passes the rest to the base
   * restore.
   */
  @Override
  public void onRestoreInstanceState(Parcelable saved) {
    super.onRestoreInstanceState(component.restoreState(saved));
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }
  
  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Guards against visibility callbacks made before component is assigned.
    if (component != null)
      component.notifyVisibility(visibility);
  }
  
  @Override
  protected void onConfigurationChanged(Configuration config) {
    component.notifyConfiguration(config);
  }

  /**
   * Pausing precedes the base detach, mirroring attach, where resume follows the base call.
   */
  @Override
  public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  } 

}

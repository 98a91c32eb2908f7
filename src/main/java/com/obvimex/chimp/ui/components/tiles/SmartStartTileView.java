/*
 * Hosts a SmartStartTile component inside an aspect-ratio layout and forwards Android view
 * callbacks to it. Each constructor builds the component from this view and its XML attributes.
 * init inflates the tile layout and hands the media, title and play-button child components to the
 * tile. Measuring and layout run through the component, which reaches the base implementations
 * through the super-prefixed methods, while attach, detach, visibility and configuration events
 * become resume, pause and notify calls.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.views.AspectRatioRelativeLayout;

public class SmartStartTileView extends AspectRatioRelativeLayout implements IComponentView {
  
  /**
   * Assigned only after the super constructor returns, so any callback the base class makes while
   * it is being constructed sees null here.
   */
  public final SmartStartTile component;
    
  public SmartStartTileView(Context context) {
    super(context);
    component = (SmartStartTile) SmartStartTile.create(SmartStartTile.class, this, null, new Object[0]);
  }
  public SmartStartTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (SmartStartTile) SmartStartTile.create(SmartStartTile.class, this, attrs, new Object[0]);
  }
  public SmartStartTileView(Context context, AttributeSet attrs, int style) {
    super(context, attrs, style);
    component = (SmartStartTile) SmartStartTile.create(SmartStartTile.class, this, attrs, new Object[0]);
  }
  public SmartStartTileView(Context context, AttributeSet attrs, int style1, int style2) {
    super(context, attrs, style1, style2);
    component = (SmartStartTile) SmartStartTile.create(SmartStartTile.class, this, attrs, new Object[0]);
  }

  /**
   * Inflates the layout into this view and then looks up three children, so the layout must
   * contain those ids and each must be an IComponentView, or the cast or getComponent call fails.
   */
  @Override
  public void init(Object obj, Object attrs) {
    View.inflate(getContext(), R.layout.smart_start_tile, this);
    
    SmartStartTile target = (SmartStartTile) obj;
    target.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
    target.title = (TileTitle) ((IComponentView) findViewById(R.id.tile_title)).getComponent();
    target.playButton = (TilePlayButton) ((IComponentView) findViewById(R.id.tile_play_button)).getComponent();
  }

  /**
   * Binds the tile passed in, not the field, while unbind releases this view's own component; both
   * touch highlighted, item and playable in the same order.
   */
  @Override
  public void bind(Object target) {
    SmartStartTile tile = (SmartStartTile) target;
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
   * The super-prefixed methods and thisSetMeasuredDimension expose base and protected behaviour to
   * the component, since onLayout and onMeasure below hand all the work to it.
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
   * Android requires onMeasure to record a measured size, so measureTile must end in
   * thisSetMeasuredDimension or superOnMeasure.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measureTile(widthMeasureSpec, heightMeasureSpec);
  }
  
  /**
   * The component wraps the base state on save and unwraps it before the base sees it on restore,
   * so the two stay paired.
   */
  @Override
  public Parcelable onSaveInstanceState() {
    return component.saveState(super.onSaveInstanceState());
  }
  
  @Override
  public void onRestoreInstanceState(Parcelable saved) {
    super.onRestoreInstanceState(component.restoreState(saved));
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }
  
  /**
   * The null check covers visibility callbacks that arrive before the constructor has assigned
   * component.
   */
  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (component != null)
      component.notifyVisibility(visibility);
  }
  
  @Override
  protected void onConfigurationChanged(Configuration config) {
    component.notifyConfiguration(config);
  }

  /**
   * Pauses before the base detach runs, the reverse of attach, where resume follows the base call.
   */
  @Override
  public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  } 

}

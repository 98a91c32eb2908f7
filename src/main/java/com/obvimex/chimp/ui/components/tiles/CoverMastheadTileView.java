/*
 * Hosts a CoverMastheadTile component inside a RelativeLayout and passes the Android view
 * lifecycle through to it. Each constructor has CoverMastheadTile.create build the component for
 * this view. init then inflates the cover_masthead_tile layout and stores the child components on
 * the tile: media, metadata, play button, cover logo and masthead line. bind attaches the tile's
 * highlighted, item and playable props, and unbind detaches the same three. Measuring and layout
 * are handed to the component, which can reach the plain RelativeLayout behaviour through the
 * super* and thisSetMeasuredDimension hooks.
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
import com.obvimex.chimp.ui.components.JustView;
import com.obvimex.chimp.ui.components.MediaElement;

public class CoverMastheadTileView extends RelativeLayout implements IComponentView {

  /**
   * Assigned only after the super constructor returns, so any callback the RelativeLayout
   * constructor triggers sees it as null.
   */
  public final CoverMastheadTile component;

  public CoverMastheadTileView(Context context) {
    super(context);
    // This constructor has no XML attributes, so the component is created with null attrs.
    component = (CoverMastheadTile)CoverMastheadTile.create(CoverMastheadTile.class, this, null, new Object[0]);
  }

  public CoverMastheadTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (CoverMastheadTile)CoverMastheadTile.create(CoverMastheadTile.class, this, attrs, new Object[0]);
  }

  public CoverMastheadTileView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (CoverMastheadTile)CoverMastheadTile.create(CoverMastheadTile.class, this, attrs, new Object[0]);
  }

  public CoverMastheadTileView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (CoverMastheadTile)CoverMastheadTile.create(CoverMastheadTile.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object target, Object state) {
    // Inflation must come first so that the findViewById lookups below can find the children. Each
    // looked-up view must implement IComponentView, or the cast throws ClassCastException. A
    // missing id gives null and a NullPointerException.
    inflate(getContext(), R.layout.cover_masthead_tile, this);
    // The children are written onto target, so target must be a CoverMastheadTile.
    CoverMastheadTile coverMastheadTileView = (CoverMastheadTile)target;
    coverMastheadTileView.media = (MediaElement)((IComponentView)this.findViewById(R.id.media_element)).getComponent();
    coverMastheadTileView.metadata = (TileMetadata)((IComponentView)this.findViewById(R.id.tile_metadata)).getComponent();
    coverMastheadTileView.playButton = (TilePlayButton)((IComponentView)this.findViewById(R.id.tile_play_button)).getComponent();
    coverMastheadTileView.coverLogo = (TileCoverLogo)((IComponentView)this.findViewById(R.id.cover_logo)).getComponent();
    coverMastheadTileView.mastheadView = (JustView)((IComponentView)this.findViewById(R.id.masthead_line)).getComponent();
  }

  @Override
  public void bind(Object target) {
    CoverMastheadTile coverMastheadTileView = (CoverMastheadTile)target;
    // Attaches the three props in the same order in which unbind detaches them.
    coverMastheadTileView.highlighted.onAttach();
    coverMastheadTileView.item.onAttach();
    coverMastheadTileView.playable.onAttach();
  }

  @Override
  public void unbind() {
    this.component.highlighted.onDetach();
    this.component.item.onDetach();
    this.component.playable.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    // Gives the component RelativeLayout's own layout pass, since onLayout below no longer runs it
    // by itself.
    super.onLayout(changed, l, t, r, b);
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
  public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
    // Lets the component record its measured size, which Android requires before onMeasure
    // returns.
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // All child placement goes through the component, which may call superOnLayout to fall back on
    // RelativeLayout rules.
    component.layoutChildren(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The component must end up calling superOnMeasure or thisSetMeasuredDimension, or Android
    // throws IllegalStateException.
    component.measureTile(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the parent's saved state, and restore unwraps it, so super receives the
    // state it produced.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumes only after the view is attached. onDetachedFromWindow mirrors this by pausing before
    // super detaches.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (component != null) {
      // Skipped while component is still null, which is only possible during the super
      // constructor.
      component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * Hosts a BrowseSeedTile component inside a RelativeLayout and passes the view's lifecycle to it.
 * Each constructor creates the component. init then inflates the browse_seed_tile layout and hands
 * the component its child components, and bind/unbind switch its six properties on and off. Saved
 * state, attach/detach, visibility and configuration changes are forwarded to the component. The
 * superOn* methods let the component reach the layout's own measuring, layout and drawing.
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
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.video.VideoComponent;

public class BrowseSeedTileView extends RelativeLayout implements IComponentView {
  /**
   * Assigned only after super(...) returns, so a callback fired by the superclass constructor sees
   * it as null.
   */
  public final BrowseSeedTile component;

  public BrowseSeedTileView(Context context) {
    super(context);
    // The view with no AttributeSet passes null where the other constructors pass their attrs;
    // every constructor passes an empty extra-argument array.
    component = BrowseSeedTile.create(BrowseSeedTile.class, this, null, new Object[0]);
  }

  public BrowseSeedTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = BrowseSeedTile.create(BrowseSeedTile.class, this, attrs, new Object[0]);
  }

  public BrowseSeedTileView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = BrowseSeedTile.create(BrowseSeedTile.class, this, attrs, new Object[0]);
  }

  public BrowseSeedTileView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = BrowseSeedTile.create(BrowseSeedTile.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object componentObject, Object extra) {
    // Inflation must come first, because the findViewById lookups below only search children added
    // here.
    inflate(getContext(), R.layout.browse_seed_tile, this);
    BrowseSeedTile tile = (BrowseSeedTile) componentObject;
    // Each child is cast to IComponentView and its component handed to the tile; a missing id
    // makes findViewById return null and this chain throw.
    tile.videoComponent = ((VideoComponent)((IComponentView)this.findViewById(R.id.video)).getComponent());
    tile.stickerOverlay = ((StickerOverlay)((IComponentView)this.findViewById(R.id.sticker_overlay)).getComponent());
    tile.loadingView = this.findViewById(R.id.loading_indicator);
    tile.likeButton = ((GrowButton)((IComponentView)this.findViewById(R.id.like_button)).getComponent());
    tile.replyButton = ((GrowButton)((IComponentView)this.findViewById(R.id.reply_button)).getComponent());
    tile.shareButton = ((GrowButton)((IComponentView)this.findViewById(R.id.share_button)).getComponent());
    tile.footer = ((ThreadSeedFooter)((IComponentView)this.findViewById(R.id.footer)).getComponent());
  }

  @Override
  public void bind(Object componentObject) {
    // Binds the component object passed in, while unbind below works on this view's own component
    // field.
    BrowseSeedTile tile = (BrowseSeedTile) componentObject;
    tile.capture.bind();
    tile.muted.bind();
    tile.allowBitmap.bind();
    tile.allowVideo.bind();
    tile.onTap.bind();
    tile.positionProvider.bind();
  }

  /**
   * Mirrors bind with the same six properties in the same order; a property added to one method
   * needs adding to the other.
   */
  public void unbind() {
    component.capture.unbind();
    component.muted.unbind();
    component.allowBitmap.unbind();
    component.allowVideo.unbind();
    component.onTap.unbind();
    component.positionProvider.unbind();
  }

  public Object getComponent() {
    return component;
  }

  /**
   * Public pass-throughs to RelativeLayout's onLayout, onMeasure and onDraw, so code holding this
   * view can run the default behaviour.
   */
  public void superOnLayout(boolean b, int i, int i1, int i2, int i3) {
    super.onLayout(b, i, i1, i2, i3);
  }

  public void superOnMeasure(int i, int i1) {
    super.onMeasure(i, i1);
  }

  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  /**
   * Exposes View's protected setMeasuredDimension to code outside the view.
   */
  public void thisSetMeasuredDimension(int width, int height) {
    this.setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component receives the superclass state and returns what is saved, so its own state can
    // wrap the view's.
    return this.component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Runs in the reverse order to saving: the component takes its part out before the remainder
    // goes to the superclass.
    super.onRestoreInstanceState(this.component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumes only after the superclass has attached, and pause below runs before the superclass
    // detaches, so the component works only while attached.
    this.component.resume();
  }

  @Override
  protected void onVisibilityChanged(View view, int visibility) {
    super.onVisibilityChanged(view, visibility);
    // The null check covers a visibility call arriving before the constructor has assigned
    // component.
    if (this.component != null) {
      this.component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    this.component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    this.component.pause();
    super.onDetachedFromWindow();
  }
}

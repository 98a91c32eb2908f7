/*
 * Hosts an EndCardTile component inside a FrameLayout and passes the view lifecycle through to it.
 * Each constructor builds the component with EndCardTile.create. init inflates end_card_tile and
 * stores the card image, title, avatar, username, the two button layouts and the browse button on
 * the tile. bind and unbind attach and detach only the seed prop. onMeasure and onLayout are not
 * overridden, so FrameLayout handles them directly, while the super* hooks stay available to the
 * component.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.components.VesselText;

public class EndCardTileView extends FrameLayout implements IComponentView {

  /**
   * Set after the super constructor, so it can be null only during that constructor's callbacks.
   */
  public final EndCardTile component;

  public EndCardTileView(Context context) {
    super(context);
    // No attributes are available here, so null is passed.
    component = (EndCardTile)EndCardTile.create(EndCardTile.class, this, null, new Object[0]);
  }

  public EndCardTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (EndCardTile)EndCardTile.create(EndCardTile.class, this, attrs, new Object[0]);
  }

  public EndCardTileView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (EndCardTile)EndCardTile.create(EndCardTile.class, this, attrs, new Object[0]);
  }

  public EndCardTileView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (EndCardTile)EndCardTile.create(EndCardTile.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object target, Object state) {
    // Must run before the lookups, which expect each id in the inflated layout.
    inflate(getContext(), R.layout.end_card_tile, this);
    EndCardTile endCardTileView = (EndCardTile)target;
    endCardTileView.cardImage = (ImageSource)((IComponentView)this.findViewById(R.id.card_image)).getComponent();
    endCardTileView.titleText = (VesselText)((IComponentView)this.findViewById(R.id.title)).getComponent();
    endCardTileView.avatar = (Avatar)((IComponentView)this.findViewById(R.id.avatar)).getComponent();
    endCardTileView.usernameText = (VesselText)((IComponentView)this.findViewById(R.id.username)).getComponent();
    // The two button rows are kept as plain LinearLayouts without the IComponentView cast, since
    // the tile only needs their tap events.
    endCardTileView.replyButton = (LinearLayout)this.findViewById(R.id.reply_button);
    endCardTileView.shareButton = (LinearLayout)this.findViewById(R.id.share_button);
    endCardTileView.browseButton = (VesselText)((IComponentView)this.findViewById(R.id.browse_button)).getComponent();
  }

  @Override
  public void bind(Object target) {
    EndCardTile endCardTileView = (EndCardTile)target;
    // seed is the only prop this tile declares, so it is the only one attached here and detached
    // in unbind.
    endCardTileView.seed.onAttach();
  }

  @Override
  public void unbind() {
    this.component.seed.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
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
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps FrameLayout's own saved state, and restoreState unwraps it before
    // FrameLayout sees it.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume follows super's attach, and pause in onDetachedFromWindow comes before super's
    // detach.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Guards calls that arrive while component is not yet assigned.
    if (component != null) {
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

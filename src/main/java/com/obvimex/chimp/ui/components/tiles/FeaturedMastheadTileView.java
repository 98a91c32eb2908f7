/*
 * Android view shell for a FeaturedMastheadTile, built on RelativeLayout. Each constructor builds
 * the component through create, passing this view and any XML attributes, and the view hands every
 * measure, layout, saved-state and window callback to that component. init inflates the masthead
 * layout and gives the tile its media, logo, follow, notification and smart start child
 * components. bind attaches the highlighted, item and playable props and unbind detaches them. The
 * superOn and thisSet methods let the component reach RelativeLayout behaviour that the overrides
 * here replace.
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
import com.obvimex.chimp.ui.components.AssetImage;
import com.obvimex.chimp.ui.components.FollowButton;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.NotificationButton;

public class FeaturedMastheadTileView extends RelativeLayout implements IComponentView {

  /*
  | Variables
  |----------------------------------------------------------------------------
  */

  public final FeaturedMastheadTile component;

  /*
  | Constructors
  |----------------------------------------------------------------------------
  */

  public FeaturedMastheadTileView(Context context) {
    super(context);
    component = FeaturedMastheadTile.create(FeaturedMastheadTile.class, this, null);
  }

  public FeaturedMastheadTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = FeaturedMastheadTile.create(FeaturedMastheadTile.class, this, attrs);
  }

  public FeaturedMastheadTileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = FeaturedMastheadTile.create(FeaturedMastheadTile.class, this, attrs);
  }

  public FeaturedMastheadTileView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = FeaturedMastheadTile.create(FeaturedMastheadTile.class, this, attrs);
  }

  /*
  | View
  |----------------------------------------------------------------------------
  */

  @Override
  public void init(Object target, Object args) {
    // View.inflate with this as root adds the layout's children directly under this
    // RelativeLayout.
    inflate(getContext(), R.layout.featured_masthead_tile, this);
    // Uses target rather than the component field, which stays unset until create has returned.
    // Every id looked up below must exist in the inflated layout and its view must implement
    // IComponentView, or the lookup, cast or getComponent call throws.
    FeaturedMastheadTile t = (FeaturedMastheadTile) target;
    t.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
    t.assetImage = (AssetImage) ((IComponentView) findViewById(R.id.masthead_item_logo)).getComponent();
    t.followButton = (FollowButton) ((IComponentView) findViewById(R.id.follow_button)).getComponent();
    t.notificationButton = (NotificationButton) ((IComponentView) findViewById(R.id.notification_button)).getComponent();
    t.smartStartTile = (SmartStartTile) ((IComponentView) findViewById(R.id.smart_start)).getComponent();
  }

  @Override
  public void bind(Object target) {
    FeaturedMastheadTile t = (FeaturedMastheadTile) target;
    t.highlighted.onAttach();
    t.item.onAttach();
    t.playable.onAttach();
  }

  @Override
  public void unbind() {
    // Detaches the same three props that bind attached, keeping the two in step.
    component.highlighted.onDetach();
    component.item.onDetach();
    component.playable.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    // onLayout, onMeasure and onDraw are protected and overridden here, so these public bridges
    // give the component access to RelativeLayout's own logic.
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
  public void thisSetMeasuredDimension(int width, int height) {
    // setMeasuredDimension is protected in View; this exposes it to the component.
    setMeasuredDimension(width, height);
  }

  /*
  | Layout
  |----------------------------------------------------------------------------
  */

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    component.layoutChildren(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Android requires onMeasure to record a size, so measureTile must end in
    // setMeasuredDimension, directly or through the bridges above, or View throws
    // IllegalStateException.
    component.measureTile(widthMeasureSpec, heightMeasureSpec);
  }

  /*
  | Android View Lifecycle
  |----------------------------------------------------------------------------
  */

  @Override
  public Parcelable onSaveInstanceState() {
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable savedState) {
    // Only what restoreState returns reaches super, and View rejects state that a View save did
    // not produce, such as the value saveState was given.
    super.onRestoreInstanceState(component.restoreState(savedState));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumes only after the framework has attached the view; onDetachedFromWindow pauses before
    // detaching, so the component runs only while attached.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // A callback made during super(...) in a constructor would find component still null.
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

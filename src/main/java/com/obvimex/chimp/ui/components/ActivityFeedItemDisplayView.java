/*
 * Hosts an ActivityFeedItemDisplay inside a RelativeLayout. Every constructor creates the
 * component through Component.create, and the IComponentView methods receive it back. init
 * inflates the layout and stores its child components in the display's fields. bind attaches
 * itemProp and unbind detaches it. The lifecycle overrides forward state saving, window attach and
 * detach, visibility and configuration changes to the component, and the super methods let it call
 * the RelativeLayout's own layout, measure and draw code.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class ActivityFeedItemDisplayView extends RelativeLayout implements IComponentView {

  public final ActivityFeedItemDisplay component;

  public ActivityFeedItemDisplayView(Context context) {
    super(context);
    component = Component.create(ActivityFeedItemDisplay.class, this, null);
  }

  public ActivityFeedItemDisplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = Component.create(ActivityFeedItemDisplay.class, this, attrs);
  }

  public ActivityFeedItemDisplayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = Component.create(ActivityFeedItemDisplay.class, this, attrs);
  }

  public ActivityFeedItemDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = Component.create(ActivityFeedItemDisplay.class, this, attrs);
  }

  @Override public void init(Object comp, Object contextWrapper) {
    View.inflate(getContext(), R.layout.activity_feed_item_display, this);
    ActivityFeedItemDisplay specific = (ActivityFeedItemDisplay) comp;
    // Each child found by id must itself implement IComponentView and hold the expected component
    // type; otherwise these casts throw ClassCastException.
    specific.avatar = (Avatar) ((IComponentView) findViewById(R.id.avatar)).getComponent();
    specific.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
    specific.timestamp = (VesselText) ((IComponentView) findViewById(R.id.timestamp)).getComponent();
  }

  @Override public void bind(Object rawComponent) {
    ActivityFeedItemDisplay comp = (ActivityFeedItemDisplay) rawComponent;
    comp.itemProp.onAttach();
  }

  @Override public void unbind() {
    component.itemProp.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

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

  //region View lifecycle

  @Override public Parcelable onSaveInstanceState() {
    // The component wraps the RelativeLayout state, and onRestoreInstanceState unwraps it in the
    // reverse order before passing it to super.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The RelativeLayout constructor can trigger this callback before the final component field
    // has been assigned, so it can still be null here.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // The component is paused before the view leaves the window, mirroring resume, which runs only
    // after super.onAttachedToWindow.
    component.pause();
    super.onDetachedFromWindow();
  }

  //endregion

}

/*
 * Hosts a VideoErrorDisplay component in a RelativeLayout and relays the view's lifecycle to it.
 * The constructors create the component. init inflates the error layout and takes the component
 * out of each of four child views, storing it on the shared state. bind and unbind switch the
 * component's view model on and off, and attach, detach, visibility, configuration and saved-state
 * callbacks are passed to the component.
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

public class VideoErrorDisplayView extends RelativeLayout implements IComponentView {
  public final VideoErrorDisplay component;

  public VideoErrorDisplayView(Context context) {
    super(context);
    component = (VideoErrorDisplay) VideoErrorDisplay.create(VideoErrorDisplay.class, this, null, new Object[0]);
  }

  public VideoErrorDisplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (VideoErrorDisplay) VideoErrorDisplay.create(VideoErrorDisplay.class, this, attrs, new Object[0]);
  }

  public VideoErrorDisplayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (VideoErrorDisplay) VideoErrorDisplay.create(VideoErrorDisplay.class, this, attrs, new Object[0]);
  }

  public VideoErrorDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (VideoErrorDisplay) VideoErrorDisplay.create(VideoErrorDisplay.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object sharedState, Object attrs) {
    // The layout is inflated into this view before the lookups below, because those lookups search
    // the children that this inflate adds.
    inflate(getContext(), R.layout.video_error_display, this);
    // Setup subcomponents:
    ((VideoErrorDisplay) sharedState).backgroundImage = (MediaElement) ((IComponentView) findViewById(R.id.background_image)).getComponent();
    ((VideoErrorDisplay) sharedState).errorMessage = (VesselText) ((IComponentView) findViewById(R.id.error_message)).getComponent();
    ((VideoErrorDisplay) sharedState).subscribeButton = (VesselButton) ((IComponentView) findViewById(R.id.subscribe_button)).getComponent();
    ((VideoErrorDisplay) sharedState).refreshButton = (VesselButton) ((IComponentView) findViewById(R.id.refresh_button)).getComponent();
  }

  @Override
  public void bind(Object sharedState) {
    ((VideoErrorDisplay) sharedState).viewModel.activate();
  }

  @Override
  public void unbind() {
    component.viewModel.deactivate();
  }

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
  public void thisSetMeasuredDimension(int widthSize, int heightSize) {
    setMeasuredDimension(widthSize, heightSize);
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the RelativeLayout's saved state and returns the Parcelable to store;
    // restore unwraps it the same way before the superclass sees it.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The component resumes after the base attach and pauses before the base detach, so it is only
    // running while the view is attached.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // The component field is null during the superclass constructor, so visibility changes from
    // that phase are not forwarded.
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

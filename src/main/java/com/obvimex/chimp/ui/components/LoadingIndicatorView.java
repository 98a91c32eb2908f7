/*
 * Wraps a LoadingIndicator component in a FrameLayout and relays view lifecycle events to it. Each
 * constructor creates the component through LoadingIndicator.create. init then inflates the
 * loading_indicator layout into this view and reads no attributes, and bind and unbind do nothing.
 * The component wraps saved state around the frame's own state. Attach resumes the component,
 * detach pauses it, and visibility and configuration changes are forwarded.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class LoadingIndicatorView extends FrameLayout implements IComponentView {
  public final LoadingIndicator component;

  public LoadingIndicatorView(Context context) {
    super(context);
    component = (LoadingIndicator) LoadingIndicator.create(LoadingIndicator.class, this, (AttributeSet) null);
  }

  public LoadingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (LoadingIndicator) LoadingIndicator.create(LoadingIndicator.class, this, attrs);
  }

  public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (LoadingIndicator) LoadingIndicator.create(LoadingIndicator.class, this, attrs);
  }

  /**
   * FrameLayout's four-argument constructor exists only from API level 21.
   */
  public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (LoadingIndicator) LoadingIndicator.create(LoadingIndicator.class, this, attrs);
  }

  @Override public void init(Object component, Object attributeSet) {
    // Inflating with this view as the root adds the layout's views as children of this frame, and
    // the attributeSet is ignored.
    View.inflate(getContext(), R.layout.loading_indicator, this);
    LoadingIndicator loadingIndicator = (LoadingIndicator) component;
  }

  @Override public void bind(Object component) {
    LoadingIndicator loadingIndicator = (LoadingIndicator) component;
    
  }

  @Override public void unbind() {
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These pass-throughs give the component the frame's default layout, measure and draw code and
   * the protected setMeasuredDimension.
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

  @Override public void thisSetMeasuredDimension(int widthSize, int heightSize) {
    setMeasuredDimension(widthSize, heightSize);
  }
  
  @Override public Parcelable onSaveInstanceState() {
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  /**
   * resume follows super on attach, and pause comes before super on detach.
   */
  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is still null while the superclass constructor is running.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }

}

/*
 * Hosts a FollowButton component inside a RelativeLayout and passes the framework's callbacks on
 * to it. Each constructor builds the component with FollowButton.create, passing this view and the
 * XML attributes (null when built from code). init inflates the follow_button layout and gives the
 * component its image, icon and label children. bind and unbind switch the component's item prop
 * on and off. Attach, detach, visibility, configuration and saved-state events go to the
 * component, while layout, measure and draw keep the RelativeLayout defaults.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class FollowButtonView extends RelativeLayout implements IComponentView {
  /**
   * Final and assigned in every constructor right after super(), so it is null only while the
   * superclass constructor is running.
   */
  public final FollowButton component;
  @Override
  public void init(Object view, Object attrs) {
    inflate(getContext(), R.layout.follow_button, this);
    FollowButton component = (FollowButton) view;
    // The children exist only after the inflate above, so findViewById must come after it or it
    // returns null.
    component.followImage = (ImageView) findViewById(R.id.placeholder);
    // The icon and label are component views themselves, so the component stores their components
    // and not the raw views.
    component.iconElement = (MediaElement) ((IComponentView)findViewById(R.id.icon)).getComponent();
    component.label = (VesselText) ((IComponentView)findViewById(R.id.follow_button_text)).getComponent();
  }

  @Override
  public void bind(Object view) {
    FollowButton component = (FollowButton) view;
    component.item.onAttach();
  }

  @Override
  public void unbind() {
    this.component.item.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  public FollowButtonView(Context context) {
    super(context);
    component = (FollowButton) FollowButton.create(FollowButton.class, this, null);
  }

  public FollowButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (FollowButton) FollowButton.create(FollowButton.class, this, attrs);
  }

  public FollowButtonView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (FollowButton) FollowButton.create(FollowButton.class, this, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public FollowButtonView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (FollowButton) FollowButton.create(FollowButton.class, this, attrs);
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
  public void thisSetMeasuredDimension(int width, int height) {
    this.setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the framework's state, and onRestoreInstanceState unwraps it in the
    // reverse order before handing the inner state back to super.
    Parcelable superState = super.onSaveInstanceState();
    Parcelable myState = component.saveState(superState);
    return myState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    Parcelable newState = component.restoreState(state);
    super.onRestoreInstanceState(newState);
  }
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumes only after super has finished attaching the view to the window.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Covers a call that arrives while the superclass constructor runs, before the final field is
    // assigned.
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
    // Pauses the component before super detaches the view, mirroring the order used on attach.
    component.pause();
    super.onDetachedFromWindow();
  }
}

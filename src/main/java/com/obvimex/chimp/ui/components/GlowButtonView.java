/*
 * Hosts a GlowButton component in a FrameLayout and sends the framework's callbacks to it.
 * Constructors create the component, and init inflates the glow_button layout and gives the
 * component its inner and outer circle components. Unlike the plain hosts, onMeasure and onLayout
 * are overridden to call the component's measureComponent and layoutComponent. Because of those
 * overrides, the FrameLayout's own passes stay reachable only through superOnMeasure,
 * superOnLayout and thisSetMeasuredDimension. bind and unbind switch the pressed prop; the state
 * and lifecycle callbacks follow the same pattern as the other hosts.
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
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class GlowButtonView extends FrameLayout implements IComponentView {
  public final GlowButton component;
  @Override
  public void init(Object view, Object attrs) {
    inflate(getContext(), R.layout.glow_button, this);
    GlowButton component = (GlowButton) view;

    // Both circles are component views found after inflation, so this must follow the inflate
    // call.
    component.innerCircle = (VesselText) ((IComponentView)findViewById(R.id.inner_circle)).getComponent();
    component.outerCircle = (VesselText) ((IComponentView)findViewById(R.id.outer_circle)).getComponent();
  }

  @Override
  public void bind(Object view) {
    GlowButton component = (GlowButton) view;
    // The pressed prop is the only prop this host attaches, and unbind detaches the same one.
    component.pressed.onAttach();
  }

  @Override
  public void unbind() {
    this.component.pressed.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  public GlowButtonView(Context context) {
    super(context);
    component = (GlowButton) GlowButton.create(GlowButton.class, this, null);
  }

  public GlowButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (GlowButton) GlowButton.create(GlowButton.class, this, attrs);
  }

  public GlowButtonView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (GlowButton) GlowButton.create(GlowButton.class, this, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public GlowButtonView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (GlowButton) GlowButton.create(GlowButton.class, this, attrs);
  }

  @Override
  public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Calls FrameLayout's measuring directly, because onMeasure on this class now goes to the
    // component and calling it would loop back.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    // setMeasuredDimension is protected on View, so this public method is how outside code can set
    // the measured size.
    this.setMeasuredDimension(width, height);
  }
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Children are placed only if the component calls back into FrameLayout's layout;
    // GlowButton.layoutComponent does this through layoutSuper.
    component.layoutComponent(changed, left, top, right, bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // GlowButton.measureComponent measures twice and returns a square view based on the height.
    component.measureComponent(widthMeasureSpec, heightMeasureSpec);
  }
  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // The component wraps the framework state; restore unwraps it first and passes the inner state
    // to super.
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
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Guards against a call made during the superclass constructor, before component is assigned.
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
    // Pauses before super detaches, the reverse of the attach order.
    component.pause();
    super.onDetachedFromWindow();
  }
}

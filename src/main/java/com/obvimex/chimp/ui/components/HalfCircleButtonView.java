/*
 * Hosts a HalfCircleButton on a FrameLayout and hands its drawing to the component. init turns
 * drawing on, inflates the half_circle_button layout, gives the component its inner text component
 * and reads the optional edge attribute. onDraw calls the component's drawShape, which paints the
 * half-disc and then draws through superOnDraw. bind and unbind switch the edge prop. Saved state,
 * attach, detach, visibility and configuration changes are forwarded as in the other hosts.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class HalfCircleButtonView extends FrameLayout implements IComponentView {
  public final HalfCircleButton component;

  @Override
  public void init(Object view, Object attrs) {
    // A FrameLayout skips onDraw by default, so without this line drawShape would never run.
    setWillNotDraw(false);
    inflate(getContext(), R.layout.half_circle_button, this);
    HalfCircleButton component = (HalfCircleButton) view;
    // The inner text exists only after the inflate above and is itself a component view.
    component.innerText = (VesselText) ((IComponentView)findViewById(R.id.inner)).getComponent();
    // With no attrs the edge prop keeps its TOP default.
    if (attrs != null) {
      AttributeSet set = (AttributeSet) attrs;
      int[] attrIds = new int[1];
      int[] props = new int[1];
      attrIds[0] = R.attr.edge;
      // A one-element array is already sorted, so props[0] is 0.
      ArrayHelper.sortWithIndices(attrIds, props);
      TypedArray attributes = getContext().obtainStyledAttributes(set, attrIds);
      component.edge.readAttribute(attributes, props[0]);
      // Recycled only after the read, since the TypedArray can't be used afterwards.
      attributes.recycle();
    }
  }

  @Override
  public void bind(Object view) {
    HalfCircleButton component = (HalfCircleButton) view;
    // edge is the only prop attached here, and unbind detaches the same one.
    component.edge.onAttach();
  }

  @Override
  public void unbind() {
    this.component.edge.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  public HalfCircleButtonView(Context context) {
    super(context);
    component = (HalfCircleButton) HalfCircleButton.create(HalfCircleButton.class, this, null);
  }

  public HalfCircleButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (HalfCircleButton) HalfCircleButton.create(HalfCircleButton.class, this, attrs);
  }

  public HalfCircleButtonView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (HalfCircleButton) HalfCircleButton.create(HalfCircleButton.class, this, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HalfCircleButtonView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (HalfCircleButton) HalfCircleButton.create(HalfCircleButton.class, this, attrs);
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
    // The shape drawer reaches FrameLayout's onDraw through this method, because onDraw below is
    // overridden.
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    this.setMeasuredDimension(width, height);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // drawShape paints the oval first and then calls drawSuper, so the children end up on top.
    component.drawShape(canvas);
  }
  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // The component wraps the framework state and unwraps it before super restores.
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
    // Covers a call made while the superclass constructor runs, before component is assigned.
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
    // Pauses before super detaches, the reverse of resume after attach.
    component.pause();
    super.onDetachedFromWindow();
  }
}

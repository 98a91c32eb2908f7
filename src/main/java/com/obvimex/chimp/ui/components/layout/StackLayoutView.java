/*
 * A LinearLayout that hosts a StackLayout component and forwards the platform's view callbacks to
 * it. Each constructor creates the component for this view. init copies the direction and
 * maximum-size XML attributes into the component's props, and bind and unbind attach and detach
 * those props. Measuring and layout go through the component, while the super-prefixed methods
 * expose LinearLayout's own measure, layout, draw and setMeasuredDimension. Attach, detach,
 * visibility, configuration and saved state are forwarded as well.
 */
package com.obvimex.chimp.ui.components.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;

public class StackLayoutView extends android.widget.LinearLayout implements
    com.obvimex.chimp.core.component.IComponentView {
  public final StackLayout component;

  public StackLayoutView(Context context) {
    super(context);
    // The code-only constructor passes null attributes, so init skips attribute reading and the
    // props keep their defaults: VERTICAL, and 0 for both maximums.
    component = (StackLayout) StackLayout.create(StackLayout.class, this, null);
  }

  public StackLayoutView(Context context, AttributeSet attributes) {
    super(context, attributes);
    component = (StackLayout) StackLayout.create(StackLayout.class, this, attributes);
  }

  public StackLayoutView(Context context, AttributeSet attributes, int defaultStyleAttr) {
    super(context, attributes, defaultStyleAttr);
    component = (StackLayout) StackLayout.create(StackLayout.class, this, attributes);
  }

  public StackLayoutView(Context context, AttributeSet attributes, int defaultStyleAttr,
      int defaultStyleRes) {
    super(context, attributes, defaultStyleAttr, defaultStyleRes);
    component = (StackLayout) StackLayout.create(StackLayout.class, this, attributes);
  }

  @Override
  public void init(Object component, Object attributes) {
    StackLayout stackLayout = (StackLayout) component;
    if (attributes != null) {
      AttributeSet a = (AttributeSet) attributes;
      // obtainStyledAttributes expects its attribute array in ascending order, so from is sorted
      // in place. The reads below use to[0], to[1] and to[2] for direction, maxWidth and
      // maxHeight, so to must give each original entry's index in the sorted array.
      int[] from = {R.attr.direction, R.attr.maxWidth, R.attr.maxHeight};
      int[] to = new int[from.length];
      ArrayHelper.sortWithIndices(from, to);
      TypedArray t = getContext().obtainStyledAttributes(a, from);
      stackLayout.direction.readAttribute(t, to[0]);
      stackLayout.maxWidth.readAttribute(t, to[1]);
      stackLayout.maxHeight.readAttribute(t, to[2]);
      // The TypedArray is released here, so every read from it has to happen above this call.
      t.recycle();
    }
  }

  @Override
  public void bind(Object component) {
    StackLayout stackLayout = (StackLayout) component;
    stackLayout.direction.onAttach();
    stackLayout.maxWidth.onAttach();
    stackLayout.maxHeight.onAttach();
  }

  @Override
  public void unbind() {
    component.direction.onDetach();
    component.maxWidth.onDetach();
    component.maxHeight.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    // Calls LinearLayout's implementation directly; calling onLayout here would re-enter the
    // override below, which routes back into the component, and recurse.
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
    setMeasuredDimension(width, height);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    component.layoutChildren(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measuring goes through the component so the max-size caps apply before LinearLayout
    // measures.
    component.measureWithLimits(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The check covers a visibility callback that arrives before a constructor has assigned
    // component.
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
    // The component is paused before the view detaches, mirroring resume, which runs only after
    // the view has attached.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * A FrameLayout that hosts a Toggleable component. The constructors create the component for this
 * view. init inflates the toggleable layout and gives the component its container, overlay and
 * checkmark children, and bind and unbind attach and detach its view-model prop. Window attach and
 * detach map to resume and pause, and visibility, configuration and saved state are passed through
 * to the component.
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

public class ToggleableView extends FrameLayout implements IComponentView {
  public final Toggleable component;

  public ToggleableView(Context context) {
    super(context);
    // The component is created inside each constructor, so the final field is set once per view.
    // The XML attributes, or null in this variant, are passed on with no extra arguments.
    component = (Toggleable) Toggleable.create(Toggleable.class, this, null, new Object[0]);
  }

  public ToggleableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (Toggleable) Toggleable.create(Toggleable.class, this, attrs, new Object[0]);
  }

  public ToggleableView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (Toggleable) Toggleable.create(Toggleable.class, this, attrs, new Object[0]);
  }

  public ToggleableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (Toggleable) Toggleable.create(Toggleable.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object attrs) {
    // The container child is a component view, and its DynamicComponent is what gets stored.
    // Overlay and checkmark are stored as plain views.
    inflate(getContext(), R.layout.toggleable, this);
    ((Toggleable) component).container = (DynamicComponent)((IComponentView)findViewById(R.id.container)).getComponent();
    ((Toggleable) component).overlay = findViewById(R.id.overlay);
    ((Toggleable) component).checkmark = findViewById(R.id.checkmark);
  }

  /**
   * viewModel is inherited from VMComponent and is the only prop attached here. unbind detaches
   * the same prop.
   */
  @Override public void bind(Object component) {
    ((Toggleable) component).viewModel.onAttach();
  }

  @Override public void unbind() {
    component.viewModel.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These are public pass-throughs to the protected FrameLayout methods, for callers that see only
   * IComponentView.
   */
  @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override public void superOnMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);
  }

  @Override public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override public Parcelable onSaveInstanceState() {
    // Saved state goes through the component in both directions. It wraps super's state on save
    // and returns super's part on restore.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View v, int visibility) {
    super.onVisibilityChanged(v, visibility);

    // The null check covers callbacks made by the super constructor, before the final field is
    // assigned.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // The component is paused before the superclass detaches, the reverse order of resume on
    // attach.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * LinearLayout that hosts an InputToolbar, inflating its children and routing measure, layout and
 * lifecycle callbacks to the component. init inflates the toolbar layout into this view, then
 * stores the title's component and the back button on the component. onMeasure and onLayout hand
 * off to the component, which sets margins before measuring. Window, visibility, configuration and
 * saved-state events are forwarded much as in the other component views.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.BisonButton;

public class InputToolbarView extends LinearLayout implements IComponentView {
  public final InputToolbar component;

  public InputToolbarView(Context context) {
    super(context);
    component = (InputToolbar) InputToolbar.create(InputToolbar.class, this, null);
  }

  public InputToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (InputToolbar) InputToolbar.create(InputToolbar.class, this, attrs);
  }

  public InputToolbarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (InputToolbar) InputToolbar.create(InputToolbar.class, this, attrs);
  }

  public InputToolbarView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (InputToolbar) InputToolbar.create(InputToolbar.class, this, attrs);
  }

  @Override
  public void init(final Object component, final Object attrs) {
    // Inflation must come first, because the lookups below find the title and back button among
    // the inflated children.
    inflate(getContext(), R.layout.input_toolbar, this);
    final InputToolbar _component = (InputToolbar) component;

    // The title view is reached through IComponentView, so the toolbar holds the title's component
    // rather than the view.
    final IComponentView __title = (IComponentView) findViewById(R.id.title);
    _component.title = (VesselText) __title.getComponent();
    final BisonButton __backButton = (BisonButton) findViewById(R.id.back_button);
    _component.backButton = __backButton;
  }

  @Override
  public void bind(final Object component) {
    final InputToolbar _component = (InputToolbar) component;
    
  }

  @Override
  public void unbind() {
    
  }

  @Override
  public Object getComponent() {
    return component;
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
    setMeasuredDimension(width, height);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    component.layoutChildren(changed, left, top, right, bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Component state is layered over the superclass state here and is peeled off again on
    // restore.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume follows the superclass attach, and pause, below, comes before the superclass detach.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Guarded because the field is still unassigned while the LinearLayout constructor runs.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override
  protected void onConfigurationChanged(Configuration config) {
    component.notifyConfiguration(config);
  }

  @Override
  public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}

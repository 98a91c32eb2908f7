/*
 * Hosts an ActivityTabComponent inside a RecyclerView and relays the view's lifecycle to it. Each
 * constructor creates the component through create, passing this view and its attributes.
 * Attaching to a window resumes the component and detaching pauses it; saved state, visibility and
 * configuration changes also pass through it. init, bind and unbind do nothing here, since the
 * component configures the list itself in onInit.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;

public class ActivityTabComponentView extends RecyclerView implements IComponentView {

  public final ActivityTabComponent component;

  public ActivityTabComponentView(Context context) {
    super(context);
    component = (ActivityTabComponent)ActivityTabComponent.create(ActivityTabComponent.class, this, null);
  }

  public ActivityTabComponentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ActivityTabComponent)ActivityTabComponent.create(ActivityTabComponent.class, this, attrs);
  }

  public ActivityTabComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (ActivityTabComponent)ActivityTabComponent.create(ActivityTabComponent.class, this, attrs);
  }

  @Override public void init(Object component, Object module) {
    final ActivityTabComponent t = (ActivityTabComponent)component;
  }

  @Override public void bind(Object component) {
    final ActivityTabComponent t = (ActivityTabComponent)component;
  }

  @Override public void unbind() {
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * Gives the component RecyclerView's own layout, measure and draw behaviour; this view does not
   * override those methods, so they run as usual.
   */
  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(android.graphics.Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the list's own saved state here, and onRestoreInstanceState unwraps it
    // before RecyclerView sees it, so the two methods have to stay symmetric.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // The null check covers callbacks made during the superclass constructor, before the final
    // component field is assigned.
    if( component != null ) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // Pauses the component before the superclass detaches, the reverse of attach, where resume
    // runs after the superclass.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * A RecyclerView that creates and owns a ThreadTabComponent and forwards its own lifecycle to it.
 * Window attach and detach call resume and pause. Visibility and configuration changes are passed
 * on, and saved state is wrapped by the component. bind and unbind attach and detach the
 * refreshing prop. The super-prefixed methods expose the base measure, layout and draw steps to
 * callers.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;

public class ThreadTabComponentView
    extends android.support.v7.widget.RecyclerView
    implements IComponentView {
  public final ThreadTabComponent component;

  public ThreadTabComponentView(Context context) {
    super(context);
    // With no XML attributes the component is created with null attrs. The other two constructors
    // pass theirs through.
    component = com.obvimex.chimp.ui.components.screens.ThreadTabComponent.create(ThreadTabComponent.class, this, null);
  }

  public ThreadTabComponentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = com.obvimex.chimp.ui.components.screens.ThreadTabComponent.create(ThreadTabComponent.class, this, attrs);
  }

  public ThreadTabComponentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = com.obvimex.chimp.ui.components.screens.ThreadTabComponent.create(ThreadTabComponent.class, this, attrs);
  }

  @Override
  public void init(Object component, Object owner) {
    // Only casts the argument and does nothing else.
    final ThreadTabComponent componentInstance1 = (ThreadTabComponent) component;
  }

  @Override
  public void bind(Object component) {
    final ThreadTabComponent componentInstance1 = (ThreadTabComponent) component;
    // This attaches the prop of the component passed in, while unbind detaches the prop on the
    // field. They match only when the caller passes this view's own component.
    componentInstance1.refreshing.onAttach();
  }

  @Override
  public void unbind() {

    component.refreshing.onDetach();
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
  public Parcelable onSaveInstanceState() {
    // The component wraps the base view state. Restoring reverses the order: the component unwraps
    // the state first, and the base view gets what remains.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumes after the base attach, and onDetachedFromWindow pauses before the base detach, so
    // the two calls mirror each other.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The field is assigned only after the super constructor returns, so a call that arrives
    // during construction sees null.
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

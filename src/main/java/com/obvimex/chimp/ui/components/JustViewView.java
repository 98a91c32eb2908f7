/*
 * Plain View that hosts a JustView component and relays lifecycle, drawing and saved-state hooks
 * to it. The constructors create the component with any XML attributes. init, bind and unbind have
 * nothing to read or attach. Window attach and detach resume and pause the component, and
 * visibility and configuration changes are forwarded to it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;

public class JustViewView extends View implements IComponentView {
  public final JustView component;

  public JustViewView(Context context) {
    super(context);
    component = (JustView) JustView.create(JustView.class, this, null);
  }

  public JustViewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (JustView) JustView.create(JustView.class, this, attrs);
  }

  public JustViewView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (JustView) JustView.create(JustView.class, this, attrs);
  }

  public JustViewView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (JustView) JustView.create(JustView.class, this, attrs);
  }

  @Override
  public void init(final Object component, final Object attrs) {
    final JustView _component = (JustView) component;
  }

  @Override
  public void bind(final Object component) {
    final JustView _component = (JustView) component;
    
  }

  @Override
  public void unbind() {
    
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * These super-prefixed methods give outside callers access to the View's defaults, which are
   * otherwise protected.
   */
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
    // Saved state is the component's wrapping of the View state, and it is unwrapped before the
    // View restores.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume comes after the View's own attach, and pause comes before its detach.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is null while the View constructor runs, because it is assigned only after
    // super(...) returns.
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

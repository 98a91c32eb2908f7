/*
 * Builds the thread header view, a LinearLayout whose constructors each create a ThreadHeader
 * component for it. During init it inflates the thread_header layout and hands the embedded sort
 * spinner's component to the header. bind and unbind attach and detach the header's two props. The
 * remaining overrides forward layout, measure, draw, saved state, visibility, configuration and
 * window attach or detach to the component.
 */
package com.obvimex.chimp.ui.components.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.ui.components.VMSpinner;

public class ThreadHeaderView extends LinearLayout implements IComponentView {

  public final ThreadHeader component;

  public ThreadHeaderView(Context context) {
    super(context);
    component = (ThreadHeader) ThreadHeader.create(ThreadHeader.class, this, null, new Object[0]);
  }

  public ThreadHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ThreadHeader) ThreadHeader.create(ThreadHeader.class, this, attrs, new Object[0]);
  }

  public ThreadHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (ThreadHeader) ThreadHeader.create(ThreadHeader.class, this, attrs, new Object[0]);
  }

  /**
   * The four-argument LinearLayout constructor exists only from API 21 onward.
   */
  public ThreadHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (ThreadHeader) ThreadHeader.create(ThreadHeader.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object component, Object _attrs) {
    final ThreadHeader __component = (ThreadHeader) component;

    // Inflating with this as root places the layout's views directly under this LinearLayout,
    // where findViewById then searches.
    inflate(getContext(), R.layout.thread_header, this);

    // The view with id sort must implement IComponentView and hold a VMSpinner component,
    // otherwise the casts throw ClassCastException; the SortOption type argument is not checked at
    // runtime.
    __component.sortSpinner = (VMSpinner<SortOption>) ((IComponentView) findViewById(R.id.sort)).getComponent();
  }

  @Override
  public void bind(Object component) {
    final ThreadHeader __component = (ThreadHeader) component;
    // Must mirror unbind, which detaches exactly these two props.
    __component.captureSeed.onAttach();
    __component.sortOption.onAttach();
  }

  @Override
  public void unbind() {
    component.captureSeed.onDetach();
    component.sortOption.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * These super-prefixed methods expose the plain LinearLayout layout, measure and draw passes
   * through the IComponentView interface.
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
    // component is assigned only after the superclass constructor returns, so a callback made
    // during construction would see null.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(final Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    // Paused before super detaches, while the view is still attached.
    component.pause();
    super.onDetachedFromWindow();
  }
}

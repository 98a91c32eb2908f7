/*
 * Hosts a ThreadScreen component inside a FrameLayout and relays the view's lifecycle to it. Each
 * constructor gives this view and its attributes to ThreadScreen.create and keeps the result. init
 * inflates the screen layout and stores the scroll container, seed overlay and reply button
 * components. bind attaches two props and four states, unbind detaches the same six, and saved
 * state, attach, detach, visibility and configuration callbacks pass through to the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.HalfCircleButton;
import com.obvimex.chimp.ui.components.ScrollContainer;
import com.obvimex.chimp.ui.components.tiles.ThreadSeedOverlay;

public class ThreadScreenView extends FrameLayout implements IComponentView {

  public final ThreadScreen component;

  /**
   * The plain constructor passes null attributes to create; the others forward the attribute set
   * they received.
   */
  public ThreadScreenView(Context context) {
    super(context);
    component = (ThreadScreen) ThreadScreen.create(ThreadScreen.class, this, null, new Object[0]);
  }

  public ThreadScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ThreadScreen) ThreadScreen.create(ThreadScreen.class, this, attrs, new Object[0]);
  }

  public ThreadScreenView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (ThreadScreen) ThreadScreen.create(ThreadScreen.class, this, attrs, new Object[0]);
  }

  public ThreadScreenView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (ThreadScreen) ThreadScreen.create(ThreadScreen.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object component, Object attrs) {
    // The inflate call has to precede the lookups, which search the children it adds.
    inflate(getContext(), R.layout.thread_screen, this);
    ThreadScreen cThreadScreen = (ThreadScreen) component;
    // All three children are component views, so each is unwrapped through getComponent; none is
    // stored as a plain view.
    cThreadScreen.scrollContainer = (ScrollContainer) ((IComponentView) findViewById(R.id.scroll_container)).getComponent();
    cThreadScreen.seedOverlay = (ThreadSeedOverlay) ((IComponentView) findViewById(R.id.overlay)).getComponent();
    cThreadScreen.replyButton = (HalfCircleButton) ((IComponentView) findViewById(R.id.reply_button)).getComponent();
  }

  @Override
  public void bind(Object component) {
    ThreadScreen cThreadScreen = (ThreadScreen) component;
    // Props seedId and cursor are attached before the four states; unbind detaches them in this
    // same order.
    cThreadScreen.seedId.onAttach();
    cThreadScreen.cursor.onAttach();
    cThreadScreen.seedState.attach();
    cThreadScreen.capturesState.attach();
    cThreadScreen.bindersState.attach();
    cThreadScreen.componentsState.attach();
  }

  @Override
  public void unbind() {
    component.seedId.onDetach();
    component.cursor.onDetach();
    component.seedState.detach();
    component.capturesState.detach();
    component.bindersState.detach();
    component.componentsState.detach();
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
    // setMeasuredDimension is protected in View, so this public wrapper lets the component set its
    // measured size.
    setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the base state here, and restore passes super only what restoreState
    // returns, so the two calls have to match.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume runs after the base attach and pause before the base detach, so the component is
    // active only while attached.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The field is null until create returns in the constructor, so visibility callbacks that come
    // before then are skipped.
    if (component != null) component.notifyVisibility(visibility);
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

/*
 * Hosts a ThreadFeedDisplay component inside a LinearLayout and relays the view's lifecycle to it.
 * Each constructor passes this view and its attributes to ThreadFeedDisplay.create and keeps the
 * component it returns. init inflates the row layout and fills every child field the component
 * uses, and bind and unbind attach and detach seedProp. Save, restore, attach, detach, visibility
 * and configuration callbacks go to the component, and the super* and this* methods give it the
 * base measure, layout and draw steps.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;

public class ThreadFeedDisplayView extends LinearLayout implements IComponentView {

  public final ThreadFeedDisplay component;

  /**
   * The plain constructor sends null attributes to create; the other three forward the attribute
   * set they were given.
   */
  public ThreadFeedDisplayView(Context context) {
    super(context);
    component = (ThreadFeedDisplay) ThreadFeedDisplay.create(ThreadFeedDisplay.class, this, null, new Object[0]);
  }

  public ThreadFeedDisplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ThreadFeedDisplay) ThreadFeedDisplay.create(ThreadFeedDisplay.class, this, attrs, new Object[0]);
  }

  public ThreadFeedDisplayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (ThreadFeedDisplay) ThreadFeedDisplay.create(ThreadFeedDisplay.class, this, attrs, new Object[0]);
  }

  public ThreadFeedDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (ThreadFeedDisplay) ThreadFeedDisplay.create(ThreadFeedDisplay.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object component, Object attrs) {
    // Inflation must run before the lookups, which search the children it adds.
    inflate(getContext(), R.layout.thread_feed_display, this);
    ThreadFeedDisplay cThreadFeedDisplay = (ThreadFeedDisplay) component;
    // Seven children are component views unwrapped through getComponent; only the container is
    // stored as a plain LinearLayout, since the component listens to its layout changes.
    cThreadFeedDisplay.replyImage = (ImageSource) ((IComponentView) findViewById(R.id.reply_image)).getComponent();
    cThreadFeedDisplay.stickerOverlay = (StickerOverlay) ((IComponentView) findViewById(R.id.sticker_overlay)).getComponent();
    cThreadFeedDisplay.titleText = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
    cThreadFeedDisplay.timestampText = (VesselText) ((IComponentView) findViewById(R.id.timestamp)).getComponent();
    cThreadFeedDisplay.likeCountText = (VesselText) ((IComponentView) findViewById(R.id.like_count)).getComponent();
    cThreadFeedDisplay.viewCountText = (VesselText) ((IComponentView) findViewById(R.id.view_count)).getComponent();
    cThreadFeedDisplay.moreButton = (GrowButton) ((IComponentView) findViewById(R.id.more_button)).getComponent();
    cThreadFeedDisplay.container = (LinearLayout) findViewById(R.id.container);
  }

  @Override
  public void bind(Object component) {
    ThreadFeedDisplay cThreadFeedDisplay = (ThreadFeedDisplay) component;
    // seedProp is the only prop here; its observed values drive bindSeed in the component, and
    // unbind detaches it through the final field.
    cThreadFeedDisplay.seedProp.onAttach();
  }

  @Override
  public void unbind() {
    component.seedProp.onDetach();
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
    // setMeasuredDimension is protected in View, so this public wrapper lets the component set the
    // size it measures.
    setMeasuredDimension(width, height);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The component wraps the base state on save, and restore gives super only what restoreState
    // returns, so the two calls have to stay paired.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // resume follows the base attach and pause precedes the base detach, bracketing the time the
    // row is attached.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The field stays null until create returns in the constructor, so visibility callbacks that
    // arrive before then are skipped by this check.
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

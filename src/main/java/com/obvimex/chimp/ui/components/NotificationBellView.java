/*
 * Creates a NotificationBell for this frame, inflates notification_bell into it and gives the bell
 * the VesselText component behind unseen_count, which the bell's unseen count subscription shows
 * or hides. All four constructors pass an empty argument array to create, along with the XML
 * attributes when there are any. Save, restore, attach, detach, visibility and configuration calls
 * are passed to the component in the same order as in the other host views.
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

/**
 * Host view for NotificationBell; its component has no props, so bind and unbind have nothing to
 * attach.
 */
public class NotificationBellView extends FrameLayout implements IComponentView {
  /**
   * Assigned after the superclass constructor returns, so it is null during that constructor.
   */
  public final NotificationBell component;

  public NotificationBellView(Context context) {
    super(context);
    component = (NotificationBell) NotificationBell.create(NotificationBell.class, this, null, new Object[0]);
  }

  public NotificationBellView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (NotificationBell) NotificationBell.create(NotificationBell.class, this, attrs, new Object[0]);
  }

  public NotificationBellView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (NotificationBell) NotificationBell.create(NotificationBell.class, this, attrs, new Object[0]);
  }

  public NotificationBellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (NotificationBell) NotificationBell.create(NotificationBell.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object attrs) {
    // This must run before the lookup below, which only finds unseen_count once the layout is a
    // child of this view.
    inflate(getContext(), R.layout.notification_bell, this);
    ((NotificationBell) component).unseenCountText = (VesselText) ((IComponentView)findViewById(R.id.unseen_count)).getComponent();
  }

  /**
   * Left empty because NotificationBell declares no props to attach.
   */
  @Override public void bind(Object component) {
  }

  /**
   * Nothing to detach, matching the empty bind.
   */
  @Override public void unbind() {
  }

  @Override public Object getComponent() {
    return component;
  }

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
    // Wraps the frame's own saved state in the component's state.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The component unwraps its part first and returns the frame's state for the superclass.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override protected void onVisibilityChanged(View v, int visibility) {
    super.onVisibilityChanged(v, visibility);

    // Skips callbacks made before component is set in the constructor.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // The component pauses while the view is still attached, the mirror of resuming after
    // attachment above.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * A LinearLayout that hosts a UserWidget. The constructors create the component for this view.
 * init inflates user_widget and hands the component its avatar and name components, and bind and
 * unbind attach and detach the profile prop. Window attach and detach become resume and pause, and
 * visibility, configuration and saved state are forwarded to the component.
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

public class UserWidgetView extends LinearLayout implements IComponentView {
  public final UserWidget component;

  public UserWidgetView(Context context) {
    super(context);
    // All four constructors create the component the same way, passing this view, the attributes
    // or null, and no extra arguments.
    component = (UserWidget) UserWidget.create(UserWidget.class, this, null, new Object[0]);
  }

  public UserWidgetView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (UserWidget) UserWidget.create(UserWidget.class, this, attrs, new Object[0]);
  }

  public UserWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (UserWidget) UserWidget.create(UserWidget.class, this, attrs, new Object[0]);
  }

  public UserWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (UserWidget) UserWidget.create(UserWidget.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object attrs) {
    // Both children are component views, so their components are stored rather than the views.
    inflate(getContext(), R.layout.user_widget, this);
    ((UserWidget) component).avatar = (Avatar) ((IComponentView)findViewById(R.id.avatar)).getComponent();
    ((UserWidget) component).nameText = (VesselText) ((IComponentView)findViewById(R.id.name)).getComponent();
  }

  /**
   * profile is the component's only prop, and unbind detaches it again.
   */
  @Override public void bind(Object component) {
    ((UserWidget) component).profile.onAttach();
  }

  @Override public void unbind() {
    component.profile.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These give IComponentView callers access to the protected LinearLayout methods.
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
    // The component wraps the superclass state on save and unwraps it before super restores.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The component is resumed only once the superclass attach is complete.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View v, int visibility) {
    super.onVisibilityChanged(v, visibility);

    // A callback during the super constructor would run before the final field is set, hence the
    // null check.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // The component is paused before super detaches the view.
    component.pause();
    super.onDetachedFromWindow();
  }
}

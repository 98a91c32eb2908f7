/*
 * A LinearLayout that hosts a NotificationsSettingsScreen component and passes the view lifecycle
 * on to it. Each constructor creates the component through Component.create. init inflates the
 * layout and gives the toolbar and list views to the component, and bind and unbind start and stop
 * its link prop and toggle state. Attach, detach, visibility, configuration and saved-state
 * callbacks are also relayed to the component. The superOn* methods and thisSetMeasuredDimension
 * expose the LinearLayout implementations through IComponentView.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.VesselToolbar;

public class NotificationsSettingsScreenView extends LinearLayout implements IComponentView {
  public final NotificationsSettingsScreen component;

  public NotificationsSettingsScreenView(Context context) {
    super(context);
    // The one-argument constructor passes null attributes, and the other three pass their
    // AttributeSet through.
    component = (NotificationsSettingsScreen) Component.create(NotificationsSettingsScreen.class, this, null);
  }

  public NotificationsSettingsScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (NotificationsSettingsScreen) Component.create(NotificationsSettingsScreen.class, this, attrs);
  }

  public NotificationsSettingsScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (NotificationsSettingsScreen) Component.create(NotificationsSettingsScreen.class, this, attrs);
  }

  public NotificationsSettingsScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (NotificationsSettingsScreen) Component.create(NotificationsSettingsScreen.class, this, attrs);
  }

  @Override
  public void init(Object componentObject, Object attrs) {
    inflate(getContext(), R.layout.notifications_settings_screen, this);
    NotificationsSettingsScreen component = (NotificationsSettingsScreen) componentObject;
    // Both ids have to exist in notifications_settings_screen; otherwise findViewById returns
    // null, and onInit would then fail on recyclerView.
    component.toolbar = (VesselToolbar) findViewById(R.id.toolbar);
    component.recyclerView = (RecyclerView) findViewById(R.id.list);
  }

  @Override
  public void bind(Object componentObject) {
    NotificationsSettingsScreen component = (NotificationsSettingsScreen) componentObject;
    // bind and unbind mirror each other, attaching and detaching linkProp and starting and
    // stopping toggleState, so the toggle state is running only while the view is bound.
    component.linkProp.onAttach();
    component.toggleState.start();
  }

  @Override
  public void unbind() {
    component.linkProp.onDetach();
    component.toggleState.stop();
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
    // The component wraps the superclass state when saving and unwraps it when restoring, and
    // restoreState's result is what LinearLayout receives, so the two have to stay symmetric.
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
    // The final field is unset until Component.create returns, so a call that arrives while the
    // superclass constructor is running sees null here.
    if (component != null)
      component.notifyVisibility(visibility);

  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    // Pauses the component before the superclass detaches, the reverse of onAttachedToWindow,
    // where resume comes after super.
    component.pause();
    super.onDetachedFromWindow();
  }
}

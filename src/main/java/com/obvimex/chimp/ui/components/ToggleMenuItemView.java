/*
 * An Android view that hosts a ToggleMenuItem component. Each constructor creates the component
 * bound to this view. init inflates the toggle_menu_item layout and hands its children to the
 * component, and bind and unbind attach and detach the component's three props. The other
 * overrides forward window attach and detach, visibility, configuration and saved state to the
 * component, and expose protected LinearLayout methods through IComponentView.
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
import com.obvimex.chimp.ui.views.BisonTextView;

public class ToggleMenuItemView extends LinearLayout implements IComponentView {
  public final ToggleMenuItem component;

  public ToggleMenuItemView(Context context) {
    super(context);
    // Every constructor variant builds the component the same way: it passes the XML attributes
    // (null in this one) and no extra arguments.
    component = (ToggleMenuItem) ToggleMenuItem.create(ToggleMenuItem.class, this, null, new Object[0]);
  }

  public ToggleMenuItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ToggleMenuItem) ToggleMenuItem.create(ToggleMenuItem.class, this, attrs, new Object[0]);
  }

  public ToggleMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (ToggleMenuItem) ToggleMenuItem.create(ToggleMenuItem.class, this, attrs, new Object[0]);
  }

  public ToggleMenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (ToggleMenuItem) ToggleMenuItem.create(ToggleMenuItem.class, this, attrs, new Object[0]);
  }

  @Override public void init(Object component, Object attrs) {
    // Inflating into this view makes the layout's children its own, so the findViewById lookups
    // below search them. The title child is itself a component view, so its component is stored
    // rather than the view.
    inflate(getContext(), R.layout.toggle_menu_item, this);
    ((ToggleMenuItem) component).title = (VesselText) ((IComponentView)findViewById(R.id.title)).getComponent();
    ((ToggleMenuItem) component).checkmark = (BisonTextView) findViewById(R.id.checkmark);
  }

  /**
   * This attaches label, checked and clickAction, and unbind detaches the same three through the
   * final field.
   */
  @Override public void bind(Object component) {
    ((ToggleMenuItem) component).label.onAttach();
    ((ToggleMenuItem) component).checked.onAttach();
    ((ToggleMenuItem) component).clickAction.onAttach();
  }

  @Override public void unbind() {
    component.label.onDetach();
    component.checked.onDetach();
    component.clickAction.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These wrappers let callers that hold only an IComponentView reach the protected LinearLayout
   * behaviour.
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
    // The component receives the LinearLayout's own saved state, and whatever it returns is what
    // gets saved. On restore, restoreState gets that object back and must return what super
    // expects.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The component resumes only after the superclass has finished attaching.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View v, int visibility) {
    super.onVisibilityChanged(v, visibility);

    // The component field is assigned only after the super constructor returns, so a visibility
    // callback that arrives during construction would find it null.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    // The component is paused while the view is still attached, which is the reverse of resume
    // running after attach.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * Hosts a GrowButton on an AppCompatButton. init copies seven XML attributes into the component's
 * props, and bind and unbind attach and detach those same seven props. onMeasure and onLayout go
 * to the component's measure and layout, while the superOn... methods and thisSetMeasuredDimension
 * expose the button's own passes. Saved state, attach, detach, visibility and configuration
 * changes are forwarded as in the other hosts.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class GrowButtonView extends AppCompatButton implements IComponentView {
  public final GrowButton component;

  @Override
  public void init(Object view, Object attrs) {
    GrowButton component = (GrowButton) view;
    // attrs is null when the one-argument constructor creates the view, and then every prop keeps
    // its default.
    if (attrs != null) {
      AttributeSet set = (AttributeSet) attrs;
      // attrIds and props have the same length; props is filled in by the sort below.
      int[] attrIds = new int[7];
      int[] props = new int[7];
      attrIds[0] = R.attr.bisonSize;
      attrIds[1] = android.R.attr.text;
      attrIds[2] = R.attr.font;
      attrIds[3] = R.attr.html;
      attrIds[4] = R.attr.buttonColor;
      attrIds[5] = R.attr.buttonColorList;
      attrIds[6] = android.R.attr.maxWidth;
      // obtainStyledAttributes expects the id array in ascending order. After sorting, props[k] is
      // read as the TypedArray index of the attribute first placed at attrIds[k]. For example, if
      // text's id were the smallest, props[1] would be 0.
      ArrayHelper.sortWithIndices(attrIds, props);
      TypedArray attributes = getContext().obtainStyledAttributes(set, attrIds);
      component.bisonSize.readAttribute(attributes, props[0]);
      component.text.readAttribute(attributes, props[1]);
      component.font.readAttribute(attributes, props[2]);
      component.html.readAttribute(attributes, props[3]);
      // buttonColor and buttonColorList feed the backgroundColor and backgroundColorList props.
      component.backgroundColor.readAttribute(attributes, props[4]);
      component.backgroundColorList.readAttribute(attributes, props[5]);
      component.maxWidth.readAttribute(attributes, props[6]);
      // Recycled only after all seven reads, because a TypedArray can't be used once recycled.
      attributes.recycle();
    }
  }

  @Override
  public void bind(Object view) {
    GrowButton component = (GrowButton) view;
    // This set must match init and unbind, so a prop added in one place has to be added in all
    // three.
    component.bisonSize.onAttach();
    component.text.onAttach();
    component.font.onAttach();
    component.html.onAttach();
    component.backgroundColor.onAttach();
    component.backgroundColorList.onAttach();
    component.maxWidth.onAttach();
  }

  @Override
  public void unbind() {
    this.component.bisonSize.onDetach();
    this.component.text.onDetach();
    this.component.font.onDetach();
    this.component.html.onDetach();
    this.component.backgroundColor.onDetach();
    this.component.backgroundColorList.onDetach();
    this.component.maxWidth.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  public GrowButtonView(Context context) {
    super(context);
    component = (GrowButton) GrowButton.create(GrowButton.class, this, null);
  }

  public GrowButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (GrowButton) GrowButton.create(GrowButton.class, this, attrs);
  }

  public GrowButtonView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (GrowButton) GrowButton.create(GrowButton.class, this, attrs);
  }

  @Override
  public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Gives direct access to the button's own measuring, since onMeasure here goes to the
    // component.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    this.setMeasuredDimension(width, height);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Layout and measure are fully handled by the component.
    component.layout(changed, left, top, right, bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // The component wraps the framework state on save and unwraps it before super restores.
    Parcelable myState = component.saveState(superState);
    return myState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    Parcelable newState = component.restoreState(state);
    super.onRestoreInstanceState(newState);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (component != null) {
      // Covers a call during the superclass constructor, while the final field is still null.
      component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    // Pauses before super detaches, the reverse of resume after attach.
    component.pause();
    super.onDetachedFromWindow();
  }
}

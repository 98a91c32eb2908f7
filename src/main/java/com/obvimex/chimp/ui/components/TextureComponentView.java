/*
 * Texture view host for the texture component. Constructors create the component, and init reads
 * the aspectRatio attribute into its size factor. bind and unbind attach and detach its props.
 * Layout, measure, state and lifecycle callbacks are forwarded to it, while the super-prefixed
 * methods give the component access to the framework's own implementations.
 */
package com.obvimex.chimp.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class TextureComponentView extends TextureView implements IComponentView {
  public TextureComponentView(Context context) {
    super(context);
    this.component = (TextureComponent) TextureComponent.create(TextureComponent.class, this, null);
  }

  public TextureComponentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.component = (TextureComponent) TextureComponent.create(TextureComponent.class, this, attrs);
  }

  public TextureComponentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.component = (TextureComponent) TextureComponent.create(TextureComponent.class, this, attrs);
  }

  @TargetApi(21)
  public TextureComponentView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    this.component = (TextureComponent) TextureComponent.create(TextureComponent.class, this, attrs);
  }

  public final TextureComponent component;

  @Override
  public void init(Object component, Object styledAttrs) {
    TextureComponent c = (TextureComponent) component;
    // Attributes are null when the view is built from code, which leaves the size factor
    // untouched.
    if (styledAttrs != null) {
      AttributeSet attrs2 = (AttributeSet) styledAttrs;
      int[] ids = new int[1];
      int[] indicies = new int[1];
      ids[0] = R.attr.aspectRatio;
      // obtainStyledAttributes needs the id array in ascending order. The helper sorts the ids and
      // fills indicies, whose entry is then used to read the aspect ratio; with one id the order
      // cannot change.
      ArrayHelper.sortWithIndices(ids, indicies);
      TypedArray a = getContext().obtainStyledAttributes(attrs2, ids);
      c.sizeFactor.readAttribute(a, indicies[0]);
      // The typed array must be recycled once the attribute has been read.
      a.recycle();
    }
  }

  @Override
  public void bind(Object component) {
    TextureComponent c = (TextureComponent) component;
    // Each prop attached here is detached in unbind, so the two lists must stay in step when props
    // are added.
    c.sizeFactor.onAttach();
    c.transformMatrix.onAttach();
  }

  @Override
  public void unbind() {
    component.sizeFactor.onDetach();
    component.transformMatrix.onDetach();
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
  public void superOnMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);
  }

  @Override
  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Layout and measure go through the component, which can call back into superOnLayout,
    // superOnMeasure and thisSetMeasuredDimension.
    component.layoutSelf(changed, left, top, right, bottom);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measureSelf(widthMeasureSpec, heightMeasureSpec);
  }

  @Override public Parcelable onSaveInstanceState() {
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The state passes through the component first, so the texture view gets back the state it
    // saved.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume follows the framework attach, and pause precedes the framework detach.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The null check covers visibility calls that arrive before a constructor has assigned the
    // component field.
    if (component != null) component.notifyVisibility(visibility);
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }
}

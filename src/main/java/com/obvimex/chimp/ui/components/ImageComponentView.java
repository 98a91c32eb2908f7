/*
 * ImageView that owns one ImageComponent and forwards the view's lifecycle to it. Each constructor
 * creates the component with this view and any XML attributes. init copies styled attributes into
 * the component's props, and bind and unbind attach and detach those props. Window attachment,
 * visibility, configuration and saved-state callbacks are passed on so the component can resume,
 * pause and keep its state.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class ImageComponentView extends ImageView implements IComponentView {
  public final ImageComponent component;

  public ImageComponentView(Context context) {
    super(context);
    component = (ImageComponent) ImageComponent.create(ImageComponent.class, this, null);
  }

  public ImageComponentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ImageComponent) ImageComponent.create(ImageComponent.class, this, attrs);
  }

  public ImageComponentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (ImageComponent) ImageComponent.create(ImageComponent.class, this, attrs);
  }

  public ImageComponentView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (ImageComponent) ImageComponent.create(ImageComponent.class, this, attrs);
  }

  @Override
  public void init(final Object component, final Object attrs) {
    final ImageComponent _component = (ImageComponent) component;
    final AttributeSet _attrs = (AttributeSet) attrs;

    // Without XML attributes, as with the one-argument constructor, the props keep their defaults:
    // a null source and a color of -1.
    if (_attrs != null) {
      int[] attributes = new int[] {
                              R.attr.placeholderColor
                          };
      int[] indices = new int[1];

      // obtainStyledAttributes expects the id array in ascending order; indices records where the
      // placeholderColor id lands, so readAttribute reads the right slot.
      ArrayHelper.sortWithIndices(attributes, indices);
      TypedArray typedArray = getContext().obtainStyledAttributes(_attrs, attributes);
      _component.placeholderColor.readAttribute(typedArray, indices[0]);
      // The TypedArray must be recycled once it has been read, so that the framework can reuse it.
      typedArray.recycle();
    }
  }

  @Override
  public void bind(final Object component) {
    final ImageComponent _component = (ImageComponent) component;
    _component.source.onAttach();
    _component.placeholderColor.onAttach();
  }

  @Override
  public void unbind() {
    // Detaches the same two props that bind attached.
    component.source.onDetach();
    component.placeholderColor.onDetach();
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
    // The component wraps the superclass state here, and on restore it unwraps that state before
    // the superclass sees it.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume runs after the superclass attaches and pause runs before it detaches, so the
    // component is active only while the view is in a window.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // The null check is needed because component is assigned only after super(...) returns, and
    // the superclass constructor can already report visibility.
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

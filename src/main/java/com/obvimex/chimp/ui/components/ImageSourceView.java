/*
 * ImageView that holds one ImageSource and relays view lifecycle events to it. The constructors
 * create the component with this view and any XML attributes. init fills the source and
 * placeholder color from styled attributes, and bind and unbind attach and detach all three props.
 * Attach, detach, visibility, configuration and saved-state callbacks reach the component so it
 * can resume, pause and carry its state across recreation.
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

public class ImageSourceView extends ImageView implements IComponentView {
  public final ImageSource component;

  public ImageSourceView(Context context) {
    super(context);
    component = (ImageSource) ImageSource.create(ImageSource.class, this, null);
  }

  public ImageSourceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (ImageSource) ImageSource.create(ImageSource.class, this, attrs);
  }

  public ImageSourceView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (ImageSource) ImageSource.create(ImageSource.class, this, attrs);
  }

  public ImageSourceView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (ImageSource) ImageSource.create(ImageSource.class, this, attrs);
  }

  @Override
  public void init(final Object component, final Object attrs) {
    final ImageSource _component = (ImageSource) component;
    final AttributeSet _attrs = (AttributeSet) attrs;

    // With no attribute set, the props keep their defaults: a null source and a color of -1.
    if (_attrs != null) {
      int[] attributes = new int[] {
                              R.attr.source,
                              R.attr.placeholderColor
                          };
      int[] indices = new int[2];

      // The framework needs the ids sorted in ascending order; indices gives each original id's
      // position in the sorted array, so indices[0] serves source and indices[1] serves
      // placeholderColor.
      ArrayHelper.sortWithIndices(attributes, indices);
      TypedArray typedArray = getContext().obtainStyledAttributes(_attrs, attributes);
      _component.source.readAttribute(typedArray, indices[0]);
      _component.placeholderColor.readAttribute(typedArray, indices[1]);
      // Recycling hands the TypedArray back to the framework, so it must not be read after this.
      typedArray.recycle();
    }
  }

  @Override
  public void bind(final Object component) {
    final ImageSource _component = (ImageSource) component;
    _component.source.onAttach();
    // useCache has no XML attribute here, but it is still attached along with the others.
    _component.useCache.onAttach();
    _component.placeholderColor.onAttach();
  }

  @Override
  public void unbind() {
    component.source.onDetach();
    component.useCache.onDetach();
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
    // Component state wraps the superclass state on save and is unwrapped first on restore, so
    // both steps must stay in this order.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The component resumes after the superclass attach and pauses before the superclass detach,
    // which brackets the time the view is in a window.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is still null if this fires from inside the superclass constructor, before the
    // field assignment runs.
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

/*
 * Hosts a TileDescription component inside an AppCompatTextView and routes the view's lifecycle
 * into it. The constructors create the component with this view and the inflated attributes. init
 * reads four styled attributes into the component's props, and bind and unbind attach and detach
 * the same seven props, including description, tileSize and maxLines. The superOn methods give the
 * component the text view's default layout, measure and draw, and state saving, attach, detach,
 * visibility and configuration events are all forwarded to the component.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

/**
 * Outputs a {@link TileDescription} in place of a {@link android.support.v7.widget.AppCompatTextView}
 */
public class
TileDescriptionView extends android.support.v7.widget.
        AppCompatTextView
        implements IComponentView
{

  /**
   * Set in every constructor; it is still null during the superclass constructor, which is why
   * onVisibilityChanged checks it.
   */
  public final
  TileDescription component;

  /**
   * Without an AttributeSet, create gets null and init reads nothing.
   */
  public TileDescriptionView
          (Context context)
  {
    super(context);

    @SuppressWarnings("unchecked")
    final Class<TileDescription> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileDescription.class;

    component = TileDescription.create
            (componentClass, this, null);
  }

  public TileDescriptionView
          (Context context, AttributeSet attrs)
  {
    super(context, attrs);

    @SuppressWarnings("unchecked")
    final Class<TileDescription> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileDescription.class;

    component = TileDescription.create
            (componentClass, this, attrs);
  }

  public TileDescriptionView
          (Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    @SuppressWarnings("unchecked")
    final Class<TileDescription> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileDescription.class;

    component = TileDescription.create
            (componentClass, this, attrs);
  }

  @Override
  public void
  init(Object c, Object attrs)
  {
    final TileDescription component = (TileDescription) c;

    if (attrs != null)
    {
      final AttributeSet attributeSet = (AttributeSet) attrs;

      // attrIds[i] names an attribute, and attrOffsets[i] becomes its position in the TypedArray
      // once the ids are sorted.
      final int[] attrIds = new int[4];
      final int[] attrOffsets = new int[4];

      attrIds[0] = R.attr.bisonSize;
      attrIds[1] = android.R.attr.text;
      attrIds[2] = R.attr.font;
      attrIds[3] = R.attr.html;

      // The framework requires the requested ids in ascending order; sorting keeps each original
      // slot's new index in attrOffsets, so later reads still find the right value.
      ArrayHelper.sortWithIndices(attrIds, attrOffsets);

      // The result is indexed by sorted position, which is why every read below goes through
      // attrOffsets.
      final TypedArray a =
              getContext().obtainStyledAttributes(attributeSet, attrIds);

      //noinspection WrongConstant
      component.bisonSizeProp.readAttribute
              (a, attrOffsets[0]);

      //noinspection WrongConstant
      component.textProp.readAttribute
              (a, attrOffsets[1]);

      //noinspection WrongConstant
      component.fontProp.readAttribute
              (a, attrOffsets[2]);

      //noinspection WrongConstant
      component.htmlProp.readAttribute
              (a, attrOffsets[3]);
      // Releases the TypedArray back to the pool; it must not be read afterwards.
      a.recycle();
    }
  }

  @Override
  public void
  bind(Object c)
  {
    final TileDescription component = (TileDescription) c;

    // Each prop attached here is detached in unbind, so both lists must change together.
    component.bisonSizeProp.onAttach();
    component.textProp.onAttach();
    component.fontProp.onAttach();
    component.htmlProp.onAttach();
    component.description.onAttach();
    component.tileSize.onAttach();
    component.maxLines.onAttach();
  }

  @Override
  public void
  unbind()
  {
    // unbind takes no argument and works on the field instead of a passed component.
    component.bisonSizeProp.onDetach();
    component.textProp.onDetach();
    component.fontProp.onDetach();
    component.htmlProp.onDetach();
    component.description.onDetach();
    component.tileSize.onDetach();
    component.maxLines.onDetach();
  }

  // services

  @Override
  public Object getComponent()
  {
    return component;
  }

  // super methods

  @Override
  public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
    // Calls the text view's layout without this class's overrides, for use by the component.
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void superOnDraw(final Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void thisSetMeasuredDimension(final int width, final int height) {
    this.setMeasuredDimension(width, height);
  }

  // view lifecycle

  @Override
  public Parcelable onSaveInstanceState()
  {
    // The component wraps the superclass state, so both restore together.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state)
  {
    // The component takes back its own state, then hands the inner framework state up.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // The component resumes only after the superclass has attached, mirroring the pause that runs
    // before detaching.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // A visibility change can come before the component field is assigned, so it is skipped until
    // then.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow()
  {
    // The component pauses while the view is still attached, before the superclass detaches.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * Hosts a TileCoverLogo component inside an AppCompatTextView and forwards the view's lifecycle to
 * it. Each constructor builds the component through TileCoverLogo.create, passing this view and
 * its XML attributes. init copies four styled attributes into the component's props, and bind and
 * unbind attach and detach the same five props as a pair. The superOn methods expose the text
 * view's own layout, measure and draw to the component, while saved state, window attach and
 * detach, visibility and configuration changes all go to this one component instance.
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
 * Outputs a {@link TileCoverLogo} in place of a {@link android.support.v7.widget.AppCompatTextView}
 */
public class
TileCoverLogoView extends android.support.v7.widget.
        AppCompatTextView
        implements IComponentView
{

  /**
   * Assigned once in each constructor; although final, it is still null while the superclass
   * constructor runs.
   */
  public final
  TileCoverLogo component;

  /**
   * No attributes exist here, so null is passed and init skips attribute reading.
   */
  public TileCoverLogoView
          (Context context)
  {
    super(context);

    @SuppressWarnings("unchecked")
    final Class<TileCoverLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileCoverLogo.class;

    component = TileCoverLogo.create
            (componentClass, this, null);
  }

  public TileCoverLogoView
          (Context context, AttributeSet attrs)
  {
    super(context, attrs);

    @SuppressWarnings("unchecked")
    final Class<TileCoverLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileCoverLogo.class;

    component = TileCoverLogo.create
            (componentClass, this, attrs);
  }

  public TileCoverLogoView
          (Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    @SuppressWarnings("unchecked")
    final Class<TileCoverLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileCoverLogo.class;

    component = TileCoverLogo.create
            (componentClass, this, attrs);
  }

  @Override
  public void
  init(Object c, Object attrs)
  {
    final TileCoverLogo component = (TileCoverLogo) c;

    if (attrs != null)
    {
      final AttributeSet attributeSet = (AttributeSet) attrs;

      // Slot i of attrIds holds one attribute, and after sorting attrOffsets[i] is used as that
      // attribute's index into the TypedArray.
      final int[] attrIds = new int[4];
      final int[] attrOffsets = new int[4];

      attrIds[0] = R.attr.bisonSize;
      attrIds[1] = android.R.attr.text;
      attrIds[2] = R.attr.font;
      attrIds[3] = R.attr.html;

      // obtainStyledAttributes expects ids in ascending order, so the ids are sorted and the
      // offsets record where each one landed; if text's id sorted first, attrOffsets[1] would be
      // 0.
      ArrayHelper.sortWithIndices(attrIds, attrOffsets);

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
      // Hands the TypedArray back to the framework, so no read may follow this call.
      a.recycle();
    }
  }

  @Override
  public void
  bind(Object c)
  {
    final TileCoverLogo component = (TileCoverLogo) c;

    // tileSize is attached here and detached in unbind, but init reads no attribute for it.
    component.bisonSizeProp.onAttach();
    component.textProp.onAttach();
    component.fontProp.onAttach();
    component.htmlProp.onAttach();
    component.tileSize.onAttach();
  }

  @Override
  public void
  unbind()
  {
    component.bisonSizeProp.onDetach();
    component.textProp.onDetach();
    component.fontProp.onDetach();
    component.htmlProp.onDetach();
    component.tileSize.onDetach();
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
    // Runs the text view's default layout directly, so the component can use it without passing
    // through this class's overrides.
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
    // The component wraps the framework's saved state, so its own state travels in the same
    // Parcelable.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state)
  {
    // The component removes its part first and passes only the remaining framework state to the
    // superclass.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Resume runs after the superclass attaches and pause runs before it detaches, so the
    // component is active only while the view is in a window.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // Guards a visibility callback that arrives before the final field has been assigned.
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
    component.pause();
    super.onDetachedFromWindow();
  }
}

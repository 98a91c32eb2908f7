/*
 * Hosts a TileLogo component inside an ImageView and sends the view's measuring, layout and
 * lifecycle to it. The constructors create the component with this view and any attributes, and
 * init reads no attributes. bind and unbind attach and detach the asset and enabled props as a
 * pair. onMeasure and onLayout are handed to the component, which picks the logo size, while the
 * superOn methods let it reach ImageView's defaults.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;

/**
 * Outputs a {@link TileLogo} in place of a {@link android.widget.ImageView}
 */
public class
TileLogoView extends android.widget.
        ImageView
        implements IComponentView
{

  /**
   * Final but assigned only after the superclass constructor returns, so it can be null in
   * callbacks made during construction.
   */
  public final
  TileLogo component;

  public TileLogoView
          (Context context)
  {
    super(context);

    @SuppressWarnings("unchecked")
    final Class<TileLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileLogo.class;

    component = TileLogo.create
            (componentClass, this, null);
  }

  public TileLogoView
          (Context context, AttributeSet attrs)
  {
    super(context, attrs);

    @SuppressWarnings("unchecked")
    final Class<TileLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileLogo.class;

    component = TileLogo.create
            (componentClass, this, attrs);
  }

  public TileLogoView
          (Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    @SuppressWarnings("unchecked")
    final Class<TileLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileLogo.class;

    component = TileLogo.create
            (componentClass, this, attrs);
  }

  /**
   * Passes the default style resource through to ImageView as well, then creates the component
   * like the other constructors.
   */
  public TileLogoView
          (Context context, AttributeSet attrs, int defStyle, int defStyleRes)
  {
    super(context, attrs, defStyle, defStyleRes);

    @SuppressWarnings("unchecked")
    final Class<TileLogo> componentClass =
            com.obvimex.chimp.ui.components.tiles.TileLogo.class;

    component = TileLogo.create
            (componentClass, this, attrs);
  }

  @Override
  public void
  init(Object c, Object attrs)
  {
    // Defines no styled attributes for TileLogo, so nothing is read whether or not attrs is null.
    final TileLogo component = (TileLogo) c;
  }

  @Override
  public void
  bind(Object c)
  {
    final TileLogo component = (TileLogo) c;

    // Each prop attached here is detached in unbind, keeping the two lists matched.
    component.asset.onAttach();
    component.enabled.onAttach();
  }

  @Override
  public void
  unbind()
  {
    component.asset.onDetach();
    component.enabled.onDetach();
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

  // view methods

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // Layout is left to the component, which can reach ImageView's own layout through
      // superOnLayout.
      component.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The component chooses the size and publishes the width used in the image URL, so measuring
      // also drives what image loads.
      component.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  // view lifecycle

  @Override
  public Parcelable onSaveInstanceState()
  {
    // The component wraps ImageView's saved state so both are kept in one Parcelable.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state)
  {
    // The component strips its own state and hands the remainder back to ImageView.
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // The component resumes after the superclass attaches, and pauses in onDetachedFromWindow
    // before it detaches.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // Skips visibility callbacks that arrive before the component field is set.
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
    // Pausing first lets the component stop its work while the view is still attached.
    component.pause();
    super.onDetachedFromWindow();
  }
}

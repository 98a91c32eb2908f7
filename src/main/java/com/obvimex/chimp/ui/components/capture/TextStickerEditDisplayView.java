/*
 * Hosts a TextStickerEditDisplay component inside an editable text view and passes the view's
 * lifecycle on to it. Each constructor builds the component through create, handing over this view
 * and any XML attributes. init copies four styled attributes into the component's props, while
 * bind and unbind attach or detach five props as a group. Window attach and detach resume and
 * pause the component, and saved state, visibility and configuration changes pass through it.
 */
package com.obvimex.chimp.ui.components.capture;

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
import com.obvimex.chimp.ui.views.VesselAppCompatEditText;

public class TextStickerEditDisplayView extends VesselAppCompatEditText implements IComponentView {

  /**
   * The same instance is returned by getComponent and used by unbind and every lifecycle override
   * below.
   */
  public final TextStickerEditDisplay component;

  /**
   * With no AttributeSet, null reaches init, which then reads no attributes.
   */
  public TextStickerEditDisplayView(Context context) {
    super(context);
    component = (TextStickerEditDisplay) TextStickerEditDisplay.create(TextStickerEditDisplay.class, this, null, new Object[0]);
  }

  public TextStickerEditDisplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (TextStickerEditDisplay) TextStickerEditDisplay.create(TextStickerEditDisplay.class, this, attrs, new Object[0]);
  }

  public TextStickerEditDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (TextStickerEditDisplay) TextStickerEditDisplay.create(TextStickerEditDisplay.class, this, attrs, new Object[0]);
  }

  @Override
  public void init(Object component, Object _attrs) {
    final TextStickerEditDisplay __component = (TextStickerEditDisplay) component;
    final AttributeSet attrs = (AttributeSet) _attrs;

    if (attrs != null) {
      final int[] _attrIds = new int[] { R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html };
      final int[] _attrIndices = new int[_attrIds.length];
      // obtainStyledAttributes expects ids in ascending order, so each read below finds its slot
      // through _attrIndices instead of the order listed above; for example, the font value is
      // read at _attrIndices[2], not at 2.
      ArrayHelper.sortWithIndices(_attrIds, _attrIndices);
      final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, _attrIds);
      __component.lineSpacing.readAttribute(typedArray, _attrIndices[0]);
      __component.textProp.readAttribute(typedArray, _attrIndices[1]);
      __component.fontProp.readAttribute(typedArray, _attrIndices[2]);
      __component.hintProp.readAttribute(typedArray, _attrIndices[3]);
      // TypedArray instances are pooled and must be recycled once read, so no read may follow this
      // call.
      typedArray.recycle();
    }
  }

  @Override
  public void bind(Object component) {
    final TextStickerEditDisplay __component = (TextStickerEditDisplay) component;
    __component.lineSpacing.onAttach();
    __component.textProp.onAttach();
    __component.fontProp.onAttach();
    __component.hintProp.onAttach();
    // style has no attribute in init, so attaching it here is its only setup in this view.
    __component.style.onAttach();
  }

  @Override
  public void unbind() {
    // Detaches the same five props that bind attaches; keep both lists in step when adding a prop.
    component.lineSpacing.onDetach();
    component.textProp.onDetach();
    component.fontProp.onDetach();
    component.hintProp.onDetach();
    component.style.onDetach();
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
    // The component wraps the framework's saved state, and restore unwraps it before handing it to
    // super, so the two must stay symmetric.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resumed after super so the component sees a fully attached view.
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is final but is assigned only after super(...) returns, so a visibility callback
    // made while the superclass constructor runs would find null.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(final Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    // Paused before super detaches, while the view is still attached.
    component.pause();
    super.onDetachedFromWindow();
  }
}

/*
 * Android view that hosts an InputBox component and routes framework callbacks into it. Each
 * constructor creates the component with this view and any XML attributes; init then reads
 * direction and size limits from those attributes into the component's props, and bind and unbind
 * attach and detach the same props. Measuring and layout are handed to the component, which calls
 * back through the super* methods to reach LinearLayout's own behaviour. Window attach and detach
 * resume and pause the component, and saved state passes through it in both directions.
 */
package com.obvimex.chimp.ui.components.forms;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class InputBoxView extends LinearLayout implements IComponentView {

  @Override
  public void init(Object target, Object attrs) {
    InputBox input = (InputBox) target;
    if(attrs != null) {
      AttributeSet att = (AttributeSet) attrs;
      // obtainStyledAttributes expects its id array in ascending order, so the ids are sorted and
      // readOrder[k] is then used as the TypedArray index for the attribute first placed in slot
      // k.
      int[] attrIdsToRead = new int[3];
      int[] readOrder = new int[3];
      attrIdsToRead[0] = R.attr.direction; /*00*/
      attrIdsToRead[1] = R.attr.maxWidth; /*01*/
      attrIdsToRead[2] = R.attr.maxHeight; /*02*/
      ArrayHelper.sortWithIndices(attrIdsToRead, readOrder);
      TypedArray a = getContext().obtainStyledAttributes(att, attrIdsToRead);
      input.direction.readAttribute(a, readOrder[0]);
      input.maxWidth.readAttribute(a, readOrder[1]);
      input.maxHeight.readAttribute(a, readOrder[2]);
      // The TypedArray is recycled only after all three props have read from it and must not be
      // used afterwards.
      a.recycle();
    }
  }
  @Override
  public void bind(Object target) {
    InputBox input = (InputBox) target;
    input.direction.onAttach();
    input.maxWidth.onAttach();
    input.maxHeight.onAttach();
  }
  /**
   * Detaches the same three props that bind attached, working on the component field rather than a
   * passed target.
   */
  @Override
  public void unbind() {
    component.direction.onDetach();
    component.maxWidth.onDetach();
    component.maxHeight.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * The onLayout and onMeasure overrides below replace LinearLayout's, so these wrappers are how
   * the component reaches the default implementations.
   */
  @Override
  public void superOnLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }
  @Override
  public void thisSetMeasuredDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }
  @Override
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  @Override
  public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }
  public final InputBox component;
  public InputBoxView(Context context) {
    super(context);
    component = (InputBox) InputBox.create(com.obvimex.chimp.ui.components.forms.InputBox.class, this, null, new Object[0]);
  }
  public InputBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (InputBox) InputBox.create(com.obvimex.chimp.ui.components.forms.InputBox.class, this, attrs, new Object[0]);
  }
  public InputBoxView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (InputBox) InputBox.create(com.obvimex.chimp.ui.components.forms.InputBox.class, this, attrs, new Object[0]);
  }
  public InputBoxView(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
    super(context, attrs, defStyle, defStyleAttr);
    component = (InputBox) InputBox.create(com.obvimex.chimp.ui.components.forms.InputBox.class, this, attrs, new Object[0]);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int d, int r) {
    component.layoutChildren(changed, l, t, d, r);
  }
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measureWithLimits(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * The component wraps the LinearLayout state, and onRestoreInstanceState hands the component's
   * result back to super, so saveState and restoreState must stay matched.
   */
  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable state = super.onSaveInstanceState();
    return component.saveState(state);
  }
  @Override
  public void onRestoreInstanceState(Parcelable state) {
    state = component.restoreState(state);
    super.onRestoreInstanceState(state);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is final but is assigned only after the super constructor returns, so a call
    // arriving before then would see null.
    if(component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override
  public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }

}

/*
 * Android view that hosts an InputCalendarDay component. Its init inflates the shared arrow-field
 * layout into itself and hands the label and arrow child components to the field before reading
 * XML attributes, so the component's own code can use them once bound. The hint attribute fills
 * labelText; direction, size limits and label alignment fill the matching props. bind and unbind
 * attach and detach seven props, including selected and selectedDate, which no XML attribute sets.
 * Measure, layout, state saving, window attach and detach, visibility and configuration callbacks
 * are passed to the component.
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
import com.obvimex.chimp.ui.components.VesselText;

public class InputCalendarDayView extends LinearLayout implements IComponentView {

  @Override
  public void init(Object target, Object attrs) {
    inflate(getContext(), R.layout.input_field_with_arrow, this);
    InputCalendarDay input = (InputCalendarDay) target;
    // The label and arrow ids must exist in the inflated layout and belong to views implementing
    // IComponentView, or these lines throw.
    input.label = (VesselText) ((IComponentView) findViewById(R.id.label)).getComponent();
    input.arrow = (VesselText) ((IComponentView) findViewById(R.id.arrow)).getComponent();
    if(attrs != null) {
      AttributeSet att = (AttributeSet) attrs;
      int[] attrIdsToRead = new int[5];
      int[] readOrder = new int[5];
      attrIdsToRead[0] = R.attr.direction; /*00*/
      attrIdsToRead[1] = R.attr.maxWidth; /*01*/
      attrIdsToRead[2] = R.attr.maxHeight; /*02*/
      attrIdsToRead[3] = R.attr.rightAlignLabel; /*03*/
      attrIdsToRead[4] = R.attr.hint; /*04*/
      // After sorting, readOrder[k] is the TypedArray index of the attribute first stored at slot
      // k; five ids are read here, with hint at slot 4 feeding labelText.
      ArrayHelper.sortWithIndices(attrIdsToRead, readOrder);
      TypedArray a = getContext().obtainStyledAttributes(att, attrIdsToRead);
      input.direction.readAttribute(a, readOrder[0]);
      input.maxWidth.readAttribute(a, readOrder[1]);
      input.maxHeight.readAttribute(a, readOrder[2]);
      input.rightAlignLabel.readAttribute(a, readOrder[3]);
      input.labelText.readAttribute(a, readOrder[4]);
      a.recycle();
    }
  }
  /**
   * Attaches every prop, in the same order unbind later detaches them.
   */
  @Override
  public void bind(Object target) {
    InputCalendarDay input = (InputCalendarDay) target;
    input.direction.onAttach();
    input.maxWidth.onAttach();
    input.maxHeight.onAttach();
    input.rightAlignLabel.onAttach();
    input.selected.onAttach();
    input.labelText.onAttach();
    input.selectedDate.onAttach();
  }
  @Override
  public void unbind() {
    component.direction.onDetach();
    component.maxWidth.onDetach();
    component.maxHeight.onDetach();
    component.rightAlignLabel.onDetach();
    component.selected.onDetach();
    component.labelText.onDetach();
    component.selectedDate.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * These super* wrappers let the component fall back to LinearLayout's measure, layout and draw
   * code, which the overrides below hide.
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
  public final InputCalendarDay component;
  /**
   * The context-only constructor passes null attributes, so init skips attribute reading and the
   * props keep their defaults.
   */
  public InputCalendarDayView(Context context) {
    super(context);
    component = (InputCalendarDay) InputCalendarDay.create(com.obvimex.chimp.ui.components.forms.InputCalendarDay.class, this, null, new Object[0]);
  }
  public InputCalendarDayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (InputCalendarDay) InputCalendarDay.create(com.obvimex.chimp.ui.components.forms.InputCalendarDay.class, this, attrs, new Object[0]);
  }
  public InputCalendarDayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (InputCalendarDay) InputCalendarDay.create(com.obvimex.chimp.ui.components.forms.InputCalendarDay.class, this, attrs, new Object[0]);
  }
  public InputCalendarDayView(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
    super(context, attrs, defStyle, defStyleAttr);
    component = (InputCalendarDay) InputCalendarDay.create(com.obvimex.chimp.ui.components.forms.InputCalendarDay.class, this, attrs, new Object[0]);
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
   * Saved state is the LinearLayout's state as transformed by the component; restore passes the
   * component's result to super, so the two calls must agree on the format.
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

  /**
   * resume runs after the framework's attach handling and pause runs before its detach handling,
   * so the two calls bracket the framework's own work.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    component.resume();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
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

/*
 * Hosts an InputNumberPicker component in a LinearLayout and passes layout, measuring, saved state
 * and lifecycle events to it. Each constructor creates the component with this view and any XML
 * attributes. init inflates the field-with-arrow layout, gives the component its label and arrow
 * and reads six attributes from XML. bind and unbind then attach and detach eleven props,
 * including minValue and maxValue, which no attribute sets. The super-prefixed methods let the
 * component reach LinearLayout's own layout, measure and draw code despite the overrides here.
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

/**
 * Android view host for InputNumberPicker. It inflates the shared field-with-arrow layout and
 * wires its label and arrow; the range props come from code.
 */
public class InputNumberPickerView extends LinearLayout implements IComponentView {

  @Override
  public void init(Object target, Object attrs) {
    // The inflated layout must contain views with the label and arrow ids, each an IComponentView
    // around a VesselText; otherwise the lookups or casts fail.
    inflate(getContext(), R.layout.input_field_with_arrow, this);
    InputNumberPicker input = (InputNumberPicker) target;
    input.label = (VesselText) ((IComponentView) findViewById(R.id.label)).getComponent();
    input.arrow = (VesselText) ((IComponentView) findViewById(R.id.arrow)).getComponent();
    if(attrs != null) {
      AttributeSet att = (AttributeSet) attrs;
      int[] attrIdsToRead = new int[6];
      int[] readOrder = new int[6];
      attrIdsToRead[0] = R.attr.direction; /*00*/
      attrIdsToRead[1] = R.attr.maxWidth; /*01*/
      attrIdsToRead[2] = R.attr.maxHeight; /*02*/
      attrIdsToRead[3] = R.attr.rightAlignLabel; /*03*/
      attrIdsToRead[4] = R.attr.hint; /*04*/
      attrIdsToRead[5] = R.attr.choicePrompt; /*05*/
      // The ids are sorted because obtainStyledAttributes needs them in ascending order. As
      // readOrder is used below, entry k is where the attribute originally in slot k now sits in
      // the sorted array, so the reads stay matched to their props.
      ArrayHelper.sortWithIndices(attrIdsToRead, readOrder);
      TypedArray a = getContext().obtainStyledAttributes(att, attrIdsToRead);
      input.direction.readAttribute(a, readOrder[0]);
      input.maxWidth.readAttribute(a, readOrder[1]);
      input.maxHeight.readAttribute(a, readOrder[2]);
      input.rightAlignLabel.readAttribute(a, readOrder[3]);
      // labelText comes from the hint attribute and prompt from choicePrompt.
      input.labelText.readAttribute(a, readOrder[4]);
      input.prompt.readAttribute(a, readOrder[5]);
      // Recycling returns the TypedArray for reuse; reading from it afterwards is not allowed.
      a.recycle();
    }
  }
  /**
   * Attaches the props inherited from the choice field plus the two range props; unbind must
   * detach the same set.
   */
  @Override
  public void bind(Object target) {
    InputNumberPicker input = (InputNumberPicker) target;
    input.direction.onAttach();
    input.maxWidth.onAttach();
    input.maxHeight.onAttach();
    input.rightAlignLabel.onAttach();
    input.selected.onAttach();
    input.labelText.onAttach();
    input.prompt.onAttach();
    input.selectedOption.onAttach();
    input.options.onAttach();
    // minValue and maxValue are bound here, but only code sets them, since init reads no attribute
    // for them.
    input.minValue.onAttach();
    input.maxValue.onAttach();
  }
  /**
   * Detaches through the component field, matching bind prop for prop.
   */
  @Override
  public void unbind() {
    component.direction.onDetach();
    component.maxWidth.onDetach();
    component.maxHeight.onDetach();
    component.rightAlignLabel.onDetach();
    component.selected.onDetach();
    component.labelText.onDetach();
    component.prompt.onDetach();
    component.selectedOption.onDetach();
    component.options.onDetach();
    component.minValue.onDetach();
    component.maxValue.onDetach();
  }

  @Override
  public Object getComponent() {
    return component;
  }

  /**
   * The component cannot call super on this view, and onLayout here calls the component, so this
   * and the following super-prefixed methods give it a path to LinearLayout's versions without
   * recursion.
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
  public final InputNumberPicker component;
  /**
   * Passing null attributes makes init skip the XML block.
   */
  public InputNumberPickerView(Context context) {
    super(context);
    component = (InputNumberPicker) InputNumberPicker.create(com.obvimex.chimp.ui.components.forms.InputNumberPicker.class, this, null, new Object[0]);
  }
  public InputNumberPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (InputNumberPicker) InputNumberPicker.create(com.obvimex.chimp.ui.components.forms.InputNumberPicker.class, this, attrs, new Object[0]);
  }
  public InputNumberPickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (InputNumberPicker) InputNumberPicker.create(com.obvimex.chimp.ui.components.forms.InputNumberPicker.class, this, attrs, new Object[0]);
  }
  public InputNumberPickerView(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
    super(context, attrs, defStyle, defStyleAttr);
    component = (InputNumberPicker) InputNumberPicker.create(com.obvimex.chimp.ui.components.forms.InputNumberPicker.class, this, attrs, new Object[0]);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int d, int r) {
    component.layoutChildren(changed, l, t, d, r);
  }
  /**
   * measureWithLimits takes the place of LinearLayout's measuring; it can call back through
   * superOnMeasure and thisSetMeasuredDimension.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    component.measureWithLimits(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // LinearLayout's state is saved first and then wrapped by the component;
    // onRestoreInstanceState unwraps in the opposite order.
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
    // component is null until the constructor assigns it, so a visibility change before that is
    // skipped.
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
    // The component is paused before super detaches the view, the reverse of the order used when
    // attaching.
    component.pause();
    super.onDetachedFromWindow();
  }

}

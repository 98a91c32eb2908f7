/*
 * Hosts a LearnMore component inside an AppCompatTextView and relays view lifecycle events to it.
 * Each constructor creates the component through LearnMore.create, passing this view and the XML
 * attributes. The IComponentView callbacks then let the component read those attributes in init,
 * attach its four props in bind and detach them in unbind. The component wraps saved state around
 * the TextView's own state. Window attach and detach become resume and pause, and visibility and
 * configuration changes are forwarded as notifications.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class LearnMoreView extends AppCompatTextView implements IComponentView {
  public final LearnMore component;

  public LearnMoreView(Context context) {
    super(context);
    // With a null AttributeSet, init skips all attribute reading, so the props keep the defaults
    // LearnMore gives them.
    component = (LearnMore) LearnMore.create(LearnMore.class, this, (AttributeSet) null);
  }

  public LearnMoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (LearnMore) LearnMore.create(LearnMore.class, this, attrs);
  }

  public LearnMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    component = (LearnMore) LearnMore.create(LearnMore.class, this, attrs);
  }

  @Override public void init(Object component, Object attributeSet) {
    LearnMore learnMore = (LearnMore) component;
    
    if (attributeSet != null) {
      AttributeSet attrs = (AttributeSet) attributeSet;
      // obtainStyledAttributes needs its attribute ids in ascending order, so this array is sorted
      // in place next. The reads below rely on indices[i] holding the sorted position of the i-th
      // attribute listed here: size, text, font, then html.
      int[] styleable = new int[]{R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html};
      int[] indices = new int[4];
      ArrayHelper.sortWithIndices(styleable, indices);
      TypedArray attributes = getContext().obtainStyledAttributes(attrs, styleable);
      learnMore.size.readAttribute(attributes, indices[0]);
      learnMore.text.readAttribute(attributes, indices[1]);
      learnMore.font.readAttribute(attributes, indices[2]);
      learnMore.html.readAttribute(attributes, indices[3]);
      // The TypedArray has to be recycled once all four props have read their values.
      attributes.recycle();
    }
    
  }

  @Override public void bind(Object component) {
    LearnMore learnMore = (LearnMore) component;
    
    learnMore.size.onAttach();
    learnMore.text.onAttach();
    learnMore.font.onAttach();
    learnMore.html.onAttach();
  }

  @Override public void unbind() {
    component.size.onDetach();
    component.text.onDetach();
    component.font.onDetach();
    component.html.onDetach();
  }

  @Override public Object getComponent() {
    return component;
  }

  /**
   * These pass-throughs give the component access to the stock TextView layout, measure and draw
   * code, and to the protected setMeasuredDimension.
   */
  @Override public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }
  
  @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  @Override public void superOnDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public void thisSetMeasuredDimension(int widthSize, int heightSize) {
    setMeasuredDimension(widthSize, heightSize);
  }
  
  @Override public Parcelable onSaveInstanceState() {
    // The component wraps the TextView's state on save and unwraps it on restore, so the
    // superclass gets back the state it produced.
    return component.saveState(super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(component.restoreState(state));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume runs after super has attached the view, and pause below runs before super detaches
    // it, so the component's active span falls inside the view's attachment.
    component.resume();
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // component is still null if this fires while the superclass constructor runs, before the
    // final field is assigned.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    component.notifyConfiguration(newConfig);
  }

  @Override public void onDetachedFromWindow() {
    component.pause();
    super.onDetachedFromWindow();
  }

}

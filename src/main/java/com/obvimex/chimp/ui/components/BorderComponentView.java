/*
 * Android view that hosts a BorderComponent. The constructors create the component, and init reads
 * borderSize and borderColor from the XML attributes into its props. bind and unbind attach and
 * detach those two props, and onDraw hands drawing to drawBorder. The other callbacks forward
 * lifecycle, visibility, configuration and saved state to the component, and the super and thisSet
 * methods expose RelativeLayout's protected calls to it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

 public class BorderComponentView extends RelativeLayout implements IComponentView {

   public final BorderComponent component;

  public BorderComponentView(Context context) {
    super(context);
    component = (BorderComponent) BorderComponent.create(BorderComponent.class, this, null);
  }

  public BorderComponentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (BorderComponent) BorderComponent.create(BorderComponent.class, this, attrs);
  }

  public BorderComponentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (BorderComponent) BorderComponent.create(BorderComponent.class, this, attrs);
  }

  public BorderComponentView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (BorderComponent) BorderComponent.create(BorderComponent.class, this, attrs);
  }

   public void init(Object target, Object attrs) {
     // A ViewGroup skips onDraw unless this flag is cleared, and without it drawBorder would never
     // run.
     setWillNotDraw(false);
     // attrs is null when the view is built in code, and the props then keep their 0 defaults.
     if(attrs != null) {
       final AttributeSet attributeArgs = (AttributeSet)attrs;
       final int[] attributes = new int[] {
         R.attr.borderSize,//
         R.attr.borderColor//
       };
       final int[] attributeIds = new int[attributes.length];
       // obtainStyledAttributes expects the attribute ids in ascending order, so the array is
       // sorted and attributeIds[i] serves as the TypedArray index of the attribute first listed
       // at position i.
       com.obvimex.chimp.core.component.ArrayHelper.sortWithIndices(attributes, attributeIds);
       final TypedArray ta = getContext().obtainStyledAttributes(attributeArgs, attributes);
       ((BorderComponent)target).borderSize.readAttribute(ta, attributeIds[0]);
       ((BorderComponent)target).borderColor.readAttribute(ta, attributeIds[1]);
       // Returns the TypedArray once both values are read; it must not be used after this.
       ta.recycle();
     }
   }

   public void bind(Object target) {
     ((BorderComponent)target).borderSize.onAttach();
     ((BorderComponent)target).borderColor.onAttach();
   }

   public void unbind() {
     component.borderSize.onDetach();
     component.borderColor.onDetach();
   }

   public Object getComponent() {
     return component;
   }

   public void superOnLayout(boolean changed, int l, int t, int r, int b) {
     super.onLayout(changed, l, t, r, b);
   }

   public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
     super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public void superOnDraw(Canvas canvas) {
     super.onDraw(canvas);
   }

   public void thisSetMeasuredDimension(int w, int h) {
     setMeasuredDimension(w, h);
   }

   @Override public void onDraw(Canvas canvas) {
     // Routes all drawing through the component's border pass.
     component.drawBorder(canvas);
   }

   @Override public Parcelable onSaveInstanceState() {
     // Saved state goes out through component.saveState and back through component.restoreState,
     // so a change to one needs the other.
     return component.saveState(super.onSaveInstanceState());
   }

   @Override public void onRestoreInstanceState(Parcelable state) {
     super.onRestoreInstanceState(component.restoreState(state));
   }

   @Override public void onAttachedToWindow() {
     super.onAttachedToWindow();
     component.resume();
   }

   @Override protected void onVisibilityChanged(View changedView, int visibility) {
     super.onVisibilityChanged(changedView, visibility);
     // component may not be assigned yet during construction
     if (component != null) {
       component.notifyVisibility(visibility);
     }
   }

   @Override protected void onConfigurationChanged(Configuration configuration) {
     component.notifyConfiguration(configuration);
   }

   @Override public void onDetachedFromWindow() {
     component.pause();
     super.onDetachedFromWindow();
   }
 }

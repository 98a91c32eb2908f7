/*
 * AppCompatTextView that hosts a SampleTextSticker. The constructors create the component with
 * this view and the XML attributes. init reads four attributes into the component's text props,
 * and bind and unbind attach and detach all six props, including selection and style. The
 * remaining methods forward view callbacks to the component or expose protected superclass steps.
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

public class SampleTextStickerView
  extends AppCompatTextView
  implements IComponentView
{
  public final SampleTextSticker component;
  
  public SampleTextStickerView(Context context)
  {
    super(context);
    component = (SampleTextSticker)SampleTextSticker.create(SampleTextSticker.class, this, null, new Object[0]);
  }
  
  public SampleTextStickerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    component = (SampleTextSticker)SampleTextSticker.create(SampleTextSticker.class, this, attrs, new Object[0]);
  }
  
  public SampleTextStickerView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    component = (SampleTextSticker)SampleTextSticker.create(SampleTextSticker.class, this, attrs, new Object[0]);
  }
  
  public void init(Object componentObj, Object attrsObj)
  {
    SampleTextSticker comp = (SampleTextSticker)componentObj;
    
    // The one-argument constructor passes null attributes, in which case nothing is read and the
    // props keep their defaults.
    if (attrsObj != null)
    {
      AttributeSet attrs = (AttributeSet)attrsObj;
      
      // obtainStyledAttributes needs the attribute ids in ascending order, so the ids are sorted,
      // and indices records where each original entry ended up.
      int[] attrsMap = new int[4];
      int[] indices = new int[4];
      attrsMap[0] = com.obvimex.android.R.attr.bisonSize;
      attrsMap[1] = android.R.attr.text;
      attrsMap[2] = com.obvimex.android.R.attr.font;
      attrsMap[3] = com.obvimex.android.R.attr.html;
      ArrayHelper.sortWithIndices(attrsMap, indices);
      
      TypedArray att = getContext ().obtainStyledAttributes(attrs, attrsMap);
      // Each prop reads from the sorted position of its own attribute; for example, if the text id
      // sorts first, indices[1] is 0 and textProp reads slot 0.
      comp.lineSpacing.readAttribute(att, indices[0]);
      comp.textProp.readAttribute(att, indices[1]);
      
      comp.fontProp.readAttribute(att, indices[2]);
      
      comp.hintProp.readAttribute(att, indices[3]);
      
      
      
      // A TypedArray must be recycled once it has been read, which is why this call comes after
      // all four reads.
      att.recycle();
    }
  }
  
  public void bind(Object componentObj)
  {
    SampleTextSticker comp = (SampleTextSticker)componentObj;
    
    // All six props are attached, the four text props first and then selection and style; unbind
    // detaches them in the same order.
    comp.lineSpacing.onAttach ();
    
    comp.textProp.onAttach ();
    
    comp.fontProp.onAttach ();
    
    comp.hintProp.onAttach ();
    
    comp.isSelectedProp.onAttach ();
    
    comp.styleProp.onAttach ();
  }
  
  public void unbind()
  {
    component.lineSpacing.onDetach ();
    
    component.textProp.onDetach ();
    
    component.fontProp.onDetach ();
    
    component.hintProp.onDetach ();
    
    component.isSelectedProp.onDetach ();
    
    component.styleProp.onDetach ();
  }
  
  public Object getComponent()
  {
    return component;
  }
  
  
  
  public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
  }
  
  public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  public void superOnDraw(Canvas canvas)
  {
    super.onDraw(canvas);
  }
  
  public void thisSetMeasuredDimension(int width, int height)
  {
    setMeasuredDimension(width, height);
  }
  
  public Parcelable onSaveInstanceState()
  {
    // The component wraps the superclass state so that its own state travels in the same
    // Parcelable; restore unwraps it before the superclass sees it.
    return component.saveState(super.onSaveInstanceState());
  }
  
  public void onRestoreInstanceState(Parcelable state)
  {
    super.onRestoreInstanceState(component.restoreState(state));
  }
  
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Resume follows the superclass attach and pause comes before the superclass detach, so the
    // component is active only while the view is attached.
    component.resume();
  }
  
  public void onDetachedFromWindow()
  {
    component.pause();
    super.onDetachedFromWindow();
  }
  
  protected void onVisibilityChanged(View changedView, int visibility)
  {
    super.onVisibilityChanged(changedView, visibility);
    // component is final but is still null while a superclass constructor runs, so an early
    // visibility call is skipped.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }
  
  protected void onConfigurationChanged(Configuration newConfig)
  {
    component.notifyConfiguration(newConfig);
  }
}

/*
 * RelativeLayout that hosts a ResolutionChooser component. Each constructor creates the component
 * through ResolutionChooser.create, passing this view and the attributes. init inflates the layout
 * and hands the two child radio-group components and the warning view to the component. bind and
 * unbind attach and detach its view model, and the window, visibility, configuration and
 * saved-state callbacks are forwarded to it. The superOn and thisSet methods expose protected
 * RelativeLayout steps so the component can call them.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class ResolutionChooserView
  extends RelativeLayout
  implements IComponentView
{
  public final ResolutionChooser component;
  
  public ResolutionChooserView(Context context)
  {
    super(context);
    // The constructors differ only in the super call they make; this one passes null because there
    // is no attribute set.
    component = (ResolutionChooser)ResolutionChooser.create(ResolutionChooser.class, this, null, new Object[0]);
  }
  
  public ResolutionChooserView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    component = (ResolutionChooser)ResolutionChooser.create(ResolutionChooser.class, this, attrs, new Object[0]);
  }
  
  public ResolutionChooserView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    component = (ResolutionChooser)ResolutionChooser.create(ResolutionChooser.class, this, attrs, new Object[0]);
  }
  
  public ResolutionChooserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (ResolutionChooser)ResolutionChooser.create(ResolutionChooser.class, this, attrs, new Object[0]);
  }
  
 
  

  public void init(Object componentObj, Object attrsObj)
  {
    // Inflating into this view must come before the findViewById calls, which look up children of
    // the inflated layout.
    View.inflate(getContext (), com.obvimex.android.R.layout.resolution_chooser, this);
    
    ResolutionChooser c = (ResolutionChooser) componentObj;
    
    // The group views implement IComponentView, so the component stored is the one each view
    // hosts, not the view itself.
    c.qualityGroup = (RadioGroupComponent)((IComponentView)findViewById(R.id.quality_group)).getComponent();    
    c.autoGroup = (RadioGroupComponent)((IComponentView)findViewById(R.id.auto_group)).getComponent();    
    
    c.overrideWarning = findViewById(R.id.override_warning);
    
  }  
  
 
  
  public void bind(Object componentObj)
  {
    ResolutionChooser c = (ResolutionChooser)componentObj;
    // The view model is the only prop attached here; unbind detaches the same prop.
    c.viewModel.onAttach();
  }
  
  
  public void unbind()
  {
    component.viewModel.onDetach();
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
    // Parcelable; restore unwraps it before handing the rest to the superclass.
    return component.saveState(super.onSaveInstanceState());
  }
  
  public void onRestoreInstanceState(Parcelable state)
  {
    super.onRestoreInstanceState(component.restoreState(state));
  }
  
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Resume follows the superclass attach, and pause comes before the superclass detach, so the
    // component runs only while the view is attached.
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
    // component is final but is still null while a superclass constructor runs, so a call that
    // arrives then is skipped.
    if (component != null) {
      component.notifyVisibility(visibility);
    }
  }
  
  protected void onConfigurationChanged(Configuration newConfig)
  {
    component.notifyConfiguration(newConfig);
  }
}

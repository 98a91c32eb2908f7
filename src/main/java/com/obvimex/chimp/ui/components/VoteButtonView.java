/*
 * A LinearLayout that hosts a VoteButton component and passes the Android view lifecycle on to it.
 * init inflates vote_button, gives the component its icon, count label and container children, and
 * reads the voteType XML attribute. bind and unbind attach and detach the voteType and count
 * properties. Window attach and detach resume and pause the component.
 */
package com.obvimex.chimp.ui.components;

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

public class VoteButtonView
      extends LinearLayout
      implements IComponentView
{
   // -- View Creation --------------------------------------------------------

   public VoteButtonView(Context context)
   {
      super(context);
      // Null attributes leave voteType at its constructed default of UP.
      component = VoteButton.create(VoteButton.class, this, null);
   }

   public VoteButtonView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      component = VoteButton.create(VoteButton.class, this, attrs);
   }

   public VoteButtonView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      component = VoteButton.create(VoteButton.class, this, attrs);
   }

   public VoteButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
   {
      super(context, attrs, defStyleAttr, defStyleRes);
      component = VoteButton.create(VoteButton.class, this, attrs);
   }


   // -- Component Binding ----------------------------------------------------

   public final VoteButton component;

   @Override
   public Object getComponent()
   {
      return component;
   }


   // -- IComponentView Interface ---------------------------------------------

   @Override
   public void init(Object component, Object attrs)
   {
      // Children must be inflated before the findViewById lookups below, or they would return
      // null.
      inflate(getContext(), R.layout.vote_button, this);
      VoteButton instance = (VoteButton) component;
      // The icon and count_label children must be IComponentView views wrapping VesselText
      // components; otherwise these casts throw ClassCastException.
      instance.iconText = (VesselText)((IComponentView)findViewById(R.id.icon)).getComponent();
      instance.countText = (VesselText)((IComponentView)findViewById(R.id.count_label)).getComponent();
      // container is the view that VoteButton$1 animates when the button is pressed and released.
      instance.container = findViewById(R.id.container);
      AttributeSet _attrs_ = (AttributeSet) attrs;
      // Without XML attributes, voteType keeps its default value of UP.
      if (_attrs_ != null)
      {
         int[] values = new int[]
         {
            R.attr.voteType
         };
         int[] indices = new int[1];
         // obtainStyledAttributes needs its attribute id array in ascending order.
         // ArrayHelper.sortWithIndices runs on values first, and indices[0] is then used as
         // voteType's position in the TypedArray.
         ArrayHelper.sortWithIndices(values, indices);
         TypedArray ta = getContext().obtainStyledAttributes(_attrs_, values);
         instance.voteType.readAttribute(ta, indices[0]);
         // TypedArray instances are pooled by Android, so this one must not be read after recycle.
         ta.recycle();
      }
   }

   @Override
   public void bind(Object component)
   {
      VoteButton instance = (VoteButton) component;
      // Both properties are attached on bind and detached in unbind, keeping the two calls paired.
      instance.voteType.onAttach();
      instance.count.onAttach();
   }

   @Override
   public void unbind()
   {
      component.voteType.onDetach();
      component.count.onDetach();
   }

   // -- View -----------------------------------------------------------------

   @Override
   public void superOnDraw(Canvas canvas)
   {
      super.onDraw(canvas);
   }

   @Override
   public void superOnLayout(boolean changed, int l, int t, int r, int b)
   {
      super.onLayout(changed, l, t, r, b);
   }

   @Override
   public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public void thisSetMeasuredDimension(int width, int height)
   {
      setMeasuredDimension(width, height);
   }

   // -- Visibility/Lifecycle Events ------------------------------------------

   @Override
   public Parcelable onSaveInstanceState()
   {
      Parcelable state = super.onSaveInstanceState();
      // The component receives the LinearLayout's own saved state and returns the value handed to
      // Android.
      state = component.saveState(state);
      return state;
   }

   @Override
   public void onRestoreInstanceState(Parcelable savedState)
   {
      // restoreState runs first, and its result is passed to the superclass, so it must return the
      // state the layout saved.
      super.onRestoreInstanceState(component.restoreState(savedState));
   }


   @Override
   public void onAttachedToWindow()
   {
      super.onAttachedToWindow();
      // The superclass attach runs before the component resumes.
      component.resume();
   }

   @Override
   protected void onVisibilityChanged(View changedView, int visibility)
   {
      super.onVisibilityChanged(changedView, visibility);

      // component may not be assigned yet while the super constructor runs
      if (component != null)
      {
         component.notifyVisibility(visibility);
      }
   }

   @Override
   protected void onConfigurationChanged(Configuration newConfig)
   {
      component.notifyConfiguration(newConfig);
   }

   @Override
   public void onDetachedFromWindow()
   {
      // The component pauses before the superclass detach, while the view is still on its window.
      component.pause();
      super.onDetachedFromWindow();
   }
}

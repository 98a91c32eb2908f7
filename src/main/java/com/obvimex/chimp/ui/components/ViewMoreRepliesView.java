/*
 * A FrameLayout that hosts a ViewMoreReplies component and passes the Android view lifecycle on to
 * it. Each constructor hands itself and any XML attributes to ViewMoreReplies.create and keeps the
 * result in the final component field. init then inflates the view_more_replies layout into this
 * frame. Saved state goes through the component in both directions. Window attach resumes the
 * component, and detach pauses it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class ViewMoreRepliesView
      extends FrameLayout
      implements IComponentView
{
   // -- View Creation --------------------------------------------------------

   public ViewMoreRepliesView(Context context)
   {
      super(context);
      // Null is passed for the attributes because this constructor has no XML; the other
      // constructors pass their AttributeSet on.
      component = ViewMoreReplies.create(ViewMoreReplies.class, this, null);
   }

   public ViewMoreRepliesView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      component = ViewMoreReplies.create(ViewMoreReplies.class, this, attrs);
   }

   public ViewMoreRepliesView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      component = ViewMoreReplies.create(ViewMoreReplies.class, this, attrs);
   }

   public ViewMoreRepliesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
   {
      super(context, attrs, defStyleAttr, defStyleRes);
      component = ViewMoreReplies.create(ViewMoreReplies.class, this, attrs);
   }


   // -- Component Binding ----------------------------------------------------

   public final ViewMoreReplies component;

   /**
    * Lets framework code that sees only an IComponentView reach the ViewMoreReplies behind this
    * frame.
    */
   @Override
   public Object getComponent()
   {
      return component;
   }


   // -- IComponentView Interface ---------------------------------------------

   @Override
   public void init(Object component, Object attrs)
   {
      // The layout's children are added directly under this FrameLayout, so it becomes the root of
      // view_more_replies.
      inflate(getContext(), R.layout.view_more_replies, this);
      ViewMoreReplies instance = (ViewMoreReplies) component;
   }

   @Override
   public void bind(Object component)
   {
      ViewMoreReplies instance = (ViewMoreReplies) component;
   }

   @Override
   public void unbind()
   {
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
      // The frame saves its own state first, and component.saveState receives that state and
      // returns the value actually handed to Android.
      Parcelable state = super.onSaveInstanceState();
      state = component.saveState(state);
      return state;
   }

   @Override
   public void onRestoreInstanceState(Parcelable savedState)
   {
      // The component handles the saved state before the frame does, and the frame restores
      // whatever restoreState returns. restoreState must therefore give back the state the frame
      // produced in onSaveInstanceState.
      super.onRestoreInstanceState(component.restoreState(savedState));
   }


   @Override
   public void onAttachedToWindow()
   {
      super.onAttachedToWindow();
      // The superclass attach runs before resume, so the component resumes with the view already
      // on a window.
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
      // Pausing happens before the superclass detach, while the view is still attached.
      component.pause();
      super.onDetachedFromWindow();
   }
}

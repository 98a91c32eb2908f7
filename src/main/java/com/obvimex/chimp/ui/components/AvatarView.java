/*
 * Android view that hosts an Avatar component and forwards to it. Each constructor creates the
 * component with this view and the optional attributes. init inflates the avatar layout and hands
 * its draw view and checkbox to the component, and bind and unbind attach or detach every prop.
 * Window attach and detach map to resume and pause, saved state passes through the component, and
 * the super and thisSet methods let the component reach RelativeLayout's protected layout,
 * measure, draw and sizing calls.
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

 public class AvatarView extends RelativeLayout implements IComponentView {

   public final Avatar component;

  public AvatarView(Context context) {
    super(context);
    component = (Avatar) Avatar.create(Avatar.class, this, null);
  }

  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    component = (Avatar) Avatar.create(Avatar.class, this, attrs);
  }

  public AvatarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    component = (Avatar) Avatar.create(Avatar.class, this, attrs);
  }

  public AvatarView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    component = (Avatar) Avatar.create(Avatar.class, this, attrs);
  }

   /**
    * target is cast to Avatar, so it must be the Avatar component, and the layout must contain
    * views of these types under the avatar_draw_view and avatar_checkbox ids.
    */
   public void init(Object target, Object attrs) {
     View.inflate(getContext(), R.layout.avatar, this);
     ((Avatar)target).drawView = (com.obvimex.chimp.ui.views.AvatarDrawView) findViewById(R.id.avatar_draw_view);
     ((Avatar)target).checkBox = (com.obvimex.chimp.ui.views.BisonTextView) findViewById(R.id.avatar_checkbox);
   }

   public void bind(Object target) {
     ((Avatar)target).checkVisible.onAttach();
     ((Avatar)target).userId.onAttach();
     ((Avatar)target).name.onAttach();
     ((Avatar)target).avatarUrl.onAttach();
   }

   public void unbind() {
     component.checkVisible.onDetach();
     component.userId.onDetach();
     component.name.onDetach();
     component.avatarUrl.onDetach();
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

   @Override public Parcelable onSaveInstanceState() {
     // The parent's state goes out through component.saveState here and comes back through
     // component.restoreState, so a change to one needs the other.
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
     // pause runs before super, mirroring onAttachedToWindow, where resume runs after super.
     component.pause();
     super.onDetachedFromWindow();
   }
 }

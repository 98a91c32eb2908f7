/*
 * Hosts a RootCommentDisplay component in a RelativeLayout and wires it to the inflated comment
 * layout. The constructors build the component through RootCommentDisplay.create. init inflates
 * root_comment_display and stores its child views and child components on the component's fields.
 * bind and unbind attach and detach the comment, commentable and divider-visibility props, and
 * lifecycle, visibility, configuration and saved-state callbacks are passed on to the component.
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

/** The main comment view. It displays the author's avatar as well as the comment itself. */
public class RootCommentDisplayView
  extends RelativeLayout
  implements IComponentView
{
  public final RootCommentDisplay component;
  
  public RootCommentDisplayView(Context context)
  {
    super(context);
    // Each constructor makes its super call first and then creates the component, giving it this
    // view and the attributes, or null in this one.
    component = (RootCommentDisplay)RootCommentDisplay.create(RootCommentDisplay.class, this, null, new Object[0]);
  }
  
  public RootCommentDisplayView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    component = (RootCommentDisplay)RootCommentDisplay.create(RootCommentDisplay.class, this, attrs, new Object[0]);
  }
  
  public RootCommentDisplayView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    component = (RootCommentDisplay)RootCommentDisplay.create(RootCommentDisplay.class, this, attrs, new Object[0]);
  }
  
  public RootCommentDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    component = (RootCommentDisplay)RootCommentDisplay.create(RootCommentDisplay.class, this, attrs, new Object[0]);
  }
  
 
  
  public void init(Object componentObj, Object attrsObj)
  {
    // The layout must be inflated into this view before any findViewById call below, since each
    // lookup searches the inflated children.
    View.inflate(getContext(), com.obvimex.android.R.layout.root_comment_display, this);
    
    RootCommentDisplay c = (RootCommentDisplay) componentObj;
    
    // Plain views such as the divider, the buttons and the badge are stored directly, while
    // children that host components (text, avatar, like button) are unwrapped with getComponent.
    c.divider = (View)findViewById(R.id.top_divider);    
    
    c.content = (VesselText)((IComponentView)findViewById(R.id.comment_body)).getComponent();    
    
    c.avatar    = (Avatar)((IComponentView)findViewById(R.id.comment_user_avatar)).getComponent();
    
    c.likeButton = (CommentLikeButton)((IComponentView)findViewById(R.id.comment_like_button)).getComponent();    
    
    c.menuButton = (View)findViewById(R.id.menu_button);

    c.replyButton = (View)findViewById(R.id.reply_button);

    c.ownerBadge = (View)findViewById(R.id.comment_channel_owner_like_icon);    
    // The owner label and the timestamp are VesselText components, taken from their host views in
    // the same way as the comment body.
    c.ownerLabel    = (VesselText)((IComponentView)findViewById(R.id.comment_channel_owner_like_text)).getComponent();
    
    c.timestamp    = (VesselText)((IComponentView)findViewById(R.id.comment_datetime)).getComponent();
    
  }  
  

  public void bind(Object componentObj)
  {
    RootCommentDisplay c = (RootCommentDisplay)componentObj;
    
    // Three props are attached here; unbind detaches the same three in the same order, using the
    // component field instead of the argument.
    c.commentProp.onAttach();
    
    c.commentableProp.onAttach();
    
    c.dividerVisibleProp.onAttach();
  }
  
  
  
  
  public void unbind()
  {
    component.commentProp.onDetach();
    component.commentableProp.onDetach();
    component.dividerVisibleProp.onDetach();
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
    // Resume runs after the superclass attach and pause runs before the superclass detach, so the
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
    // Configuration changes go only to the component; the superclass handler is not called here.
    component.notifyConfiguration(newConfig);
  }
}

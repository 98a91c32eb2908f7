/*
 * Hosts a CommentDisplay component inside a FrameLayout and forwards the view's lifecycle to it.
 * Each constructor creates the component, passing the XML attributes when there are any. init then
 * fills the component's fields with the child views found by id and binds its three props, and
 * unbind releases the same three. Saved state passes through the component in both directions, and
 * attach and detach become resume and pause.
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

public class CommentDisplayView extends FrameLayout implements IComponentView
{
    /**
     * Created in every constructor and returned unchanged by getComponent; being final, it holds
     * the same component for the view's lifetime.
     */
    public final CommentDisplay component;

    public CommentDisplayView(Context context) {
        super(context);
        // There is no AttributeSet when the view is built in code, so null is passed in its place.
        component = (CommentDisplay) CommentDisplay.create(CommentDisplay.class, this, null);
    }

    public CommentDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (CommentDisplay) CommentDisplay.create(CommentDisplay.class, this, attrs);
    }

    public CommentDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (CommentDisplay) CommentDisplay.create(CommentDisplay.class, this, attrs);
    }

    public CommentDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = (CommentDisplay) CommentDisplay.create(CommentDisplay.class, this, attrs);
    }

    @Override
    public void init(Object component, Object savedInstanceState)
    {
        // Every id looked up below must exist in the inflated layout: a missing one makes
        // findViewById return null, and calling getComponent on it throws a NullPointerException.
        CommentDisplay comp = (CommentDisplay) component;
        comp.content = (VesselText)((IComponentView) findViewById(R.id.comment_body)).getComponent();
        comp.avatar = (Avatar)((IComponentView) findViewById(R.id.comment_user_avatar)).getComponent();
        comp.likeButton = (CommentLikeButton)((IComponentView) findViewById(R.id.comment_like_button)).getComponent();
        comp.ownerLabel = (VesselText)((IComponentView) findViewById(R.id.comment_channel_owner_like_text)).getComponent();
        comp.timestamp = (VesselText)((IComponentView) findViewById(R.id.comment_datetime)).getComponent();
        comp.divider = findViewById(R.id.top_divider);
        comp.menuButton = findViewById(R.id.menu_button);
        comp.replyButton = findViewById(R.id.reply_button);
        comp.ownerBadge = findViewById(R.id.comment_channel_owner_like_icon);
        // The props are bound only after every child reference above has been assigned to the
        // component.
        comp.commentProp.bind();
        comp.commentableProp.bind();
        comp.dividerVisibleProp.bind();
    }

    @Override
    public void unbind(){
        // Releases exactly the three props bound at the end of init.
        component.commentProp.unbind();
        component.commentableProp.unbind();
        component.dividerVisibleProp.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * These pass-throughs let the component reach the FrameLayout's own layout, measure and draw,
     * which would otherwise be protected.
     */
    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas c) {
        super.onDraw(c);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component receives the superclass state and returns the Parcelable that is actually
        // saved.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // restoreState runs first, and whatever it returns is handed to the superclass, so the
        // component must return the state it wrapped when saving.
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field is still null if this runs inside the superclass constructor, before the
        // assignment.
        if(component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration config){
        // The component alone handles the change, because super.onConfigurationChanged is not
        // called.
        component.onConfigurationChanged(config);
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Pauses before the superclass detaches, the reverse of attach, where resume runs after
        // super.
        component.pause();
        super.onDetachedFromWindow();
    }}

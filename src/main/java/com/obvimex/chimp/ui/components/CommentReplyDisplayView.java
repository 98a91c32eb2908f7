/*
 * A RelativeLayout that hosts a CommentReplyDisplay component. Each constructor creates the
 * component through create with this view and its attributes. init inflates the
 * comment_reply_display layout and fills the display's view references. Several of these are child
 * component views, so their component objects are fetched through getComponent and cast. bind and
 * unbind attach and detach the comment, commentable and divider-visibility props. The remaining
 * overrides pass lifecycle, visibility, configuration and saved state to the component.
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

public class CommentReplyDisplayView extends RelativeLayout implements IComponentView {

    public final CommentReplyDisplay component;

    public CommentReplyDisplayView(Context context) {
        super(context);
        component = CommentReplyDisplay.create(CommentReplyDisplay.class, this, null);
    }

    public CommentReplyDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = CommentReplyDisplay.create(CommentReplyDisplay.class, this, attrs);
    }

    public CommentReplyDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = CommentReplyDisplay.create(CommentReplyDisplay.class, this, attrs);
    }

    public CommentReplyDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = CommentReplyDisplay.create(CommentReplyDisplay.class, this, attrs);
    }

    @Override
    public void init(Object component, Object attrs) {
        inflate(getContext(), R.layout.comment_reply_display, this);
        final CommentReplyDisplay display = (CommentReplyDisplay)component;
        // divider gets the top_divider view, and bottomDivider below gets the view with id
        // divider.
        display.divider = findViewById(R.id.top_divider);
        // The views under these ids must implement IComponentView, and their getComponent result
        // must match the cast type. Otherwise a ClassCastException is thrown here.
        display.content = (VesselText) ((IComponentView)findViewById(R.id.comment_body)).getComponent();
        display.avatar = (Avatar) ((IComponentView)findViewById(R.id.comment_user_avatar)).getComponent();
        // The like button is reached as the component of its host view, not as the view itself.
        display.likeButton = (CommentLikeButton) ((IComponentView)findViewById(R.id.comment_like_button)).getComponent();
        display.menuButton = findViewById(R.id.menu_button);
        display.replyButton = findViewById(R.id.reply_button);
        // ownerBadge is a plain view, while ownerLabel next is the component of a VesselText host.
        display.ownerBadge = findViewById(R.id.comment_channel_owner_like_icon);
        display.ownerLabel = (VesselText) ((IComponentView)findViewById(R.id.comment_channel_owner_like_text)).getComponent();
        display.timestamp = (VesselText) ((IComponentView)findViewById(R.id.comment_datetime)).getComponent();
        display.bottomDivider = findViewById(R.id.divider);
    }

    @Override
    public void bind(Object component) {
        final CommentReplyDisplay display = (CommentReplyDisplay)component;
        // These three props are attached on the component passed in; unbind detaches the same
        // three on the final field.
        display.commentProp.onAttach();
        display.commentableProp.onAttach();
        display.dividerVisibleProp.onAttach();
    }

    @Override
    public void unbind() {
        component.commentProp.onDetach();
        component.commentableProp.onDetach();
        component.dividerVisibleProp.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int w, int h) {
        setMeasuredDimension(w, h);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state, and restoreState unwraps it before the
        // superclass receives the rest.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume follows the superclass attach and pause precedes the superclass detach.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Visibility changes reach the component only once the component field has been assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfiguration) {
        // Only the component is notified; super.onConfigurationChanged is not called.
        component.notifyConfiguration(newConfiguration);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

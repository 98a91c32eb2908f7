/*
 * A FrameLayout that hosts a CommentReplyCount component. Each constructor creates the component
 * through create with this view and its attributes. init inflates the comment_reply_count layout
 * and gives the component its count TextView. bind and unbind attach and detach the replyCount and
 * folded props. The remaining overrides pass window attach and detach, visibility, configuration
 * and saved state to the component, and expose the superclass layout, measure and draw under
 * super-prefixed names.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CommentReplyCountView extends FrameLayout implements IComponentView {

    public final CommentReplyCount component;

    public CommentReplyCountView(Context context) {
        super(context);
        component = CommentReplyCount.create(CommentReplyCount.class, this, null);
    }

    public CommentReplyCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = CommentReplyCount.create(CommentReplyCount.class, this, attrs);
    }

    public CommentReplyCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = CommentReplyCount.create(CommentReplyCount.class, this, attrs);
    }

    public CommentReplyCountView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = CommentReplyCount.create(CommentReplyCount.class, this, attrs);
    }

    @Override
    public void init(Object component, Object attrs) {
        // Inflating comes first, so the lookup for reply_count_view below finds the new child. The
        // component's subscriptions write to countView.
        inflate(getContext(), R.layout.comment_reply_count, this);
        ((CommentReplyCount)component).countView = (TextView) findViewById(R.id.reply_count_view);
    }

    @Override
    public void bind(Object component) {
        final CommentReplyCount replyCount = (CommentReplyCount)component;
        // Both props the component subscribes to are attached; unbind detaches the same two.
        replyCount.replyCount.onAttach();
        replyCount.folded.onAttach();
    }

    @Override
    public void unbind() {
        component.replyCount.onDetach();
        component.folded.onDetach();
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
        // The component wraps the superclass state, and restoreState unwraps it in the reverse
        // direction.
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

/*
 * An Android RelativeLayout that hosts a CommentLikeButton component. Each constructor creates the
 * component through create, passing this view and its attributes. init inflates the like_button
 * layout, gives the component its icon, count and container views, and reads three optional size
 * attributes. bind and unbind attach and detach the component's five props. The other overrides
 * pass window attach and detach, visibility, configuration and saved state to the component, and
 * expose the superclass layout, measure and draw under super-prefixed names.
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
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class CommentLikeButtonView extends RelativeLayout implements IComponentView {

    public final CommentLikeButton component;

    public CommentLikeButtonView(Context context) {
        super(context);
        // attrs is null here, and init skips attribute reading when it receives null.
        component = CommentLikeButton.create(CommentLikeButton.class, this, null);
    }

    public CommentLikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = CommentLikeButton.create(CommentLikeButton.class, this, attrs);
    }

    public CommentLikeButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = CommentLikeButton.create(CommentLikeButton.class, this, attrs);
    }

    public CommentLikeButtonView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = CommentLikeButton.create(CommentLikeButton.class, this, attrs);
    }

    @Override
    public void init(Object component, Object attrs) {
        // The layout is inflated into this view, so the findViewById calls below search its new
        // children.
        inflate(getContext(), R.layout.like_button, this);

        final CommentLikeButton button = (CommentLikeButton)component;
        button.iconView = (TextView) findViewById(R.id.like_icon);
        button.countView = (TextView) findViewById(R.id.like_count);
        button.iconContainer = findViewById(R.id.like_button_space);

        if (attrs != null) {
            // The ids are listed in the order the props read them: icon size, count size, count
            // offset. obtainStyledAttributes expects the id array sorted ascending, which is why
            // it is sorted before that call.
            int[] styleable = new int[]{R.attr.iconSize, R.attr.countSize, R.attr.countOffset};
            int[] ret = new int[3];
            // the same array is then passed to obtainStyledAttributes; ret holds each attribute's index in it
            ArrayHelper.sortWithIndices(styleable, ret);
            TypedArray a = getContext().obtainStyledAttributes((AttributeSet)attrs, styleable);
            // ret[0], ret[1] and ret[2] keep the listed order. The countOffset value goes to
            // containerWidth.
            button.iconSize.readAttribute(a, ret[0]);
            button.countSize.readAttribute(a, ret[1]);
            button.containerWidth.readAttribute(a, ret[2]);
            // The TypedArray goes back to the framework after the last read and must not be used
            // afterwards.
            a.recycle();
        }
    }

    @Override
    public void bind(Object component) {
        final CommentLikeButton likeButton = (CommentLikeButton)component;
        // The props are attached on the component passed in, and unbind detaches the same five
        // props.
        likeButton.liked.onAttach();
        likeButton.iconSize.onAttach();
        likeButton.countSize.onAttach();
        likeButton.containerWidth.onAttach();
        likeButton.comment.onAttach();
    }

    @Override
    public void unbind() {
        component.liked.onDetach();
        component.iconSize.onDetach();
        component.countSize.onDetach();
        component.containerWidth.onDetach();
        component.comment.onDetach();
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
        // The component wraps the superclass state. On restore, the component unwraps it before
        // the superclass receives the rest.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume runs after the superclass attach and pause runs before the superclass detach, so
        // the component's active period falls inside the window attachment.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Visibility reaches the component only once the component field has been assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfiguration) {
        // super.onConfigurationChanged is not called; only the component is notified.
        component.notifyConfiguration(newConfiguration);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

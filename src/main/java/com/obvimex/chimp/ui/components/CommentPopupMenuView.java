/*
 * A LinearLayout that hosts a CommentPopupMenu component. Each constructor creates the component
 * through create with this view and its attributes. init and bind only cast the component: the
 * menu has no inflated layout and no props to attach, and unbind does nothing. The remaining
 * overrides pass window attach and detach, visibility, configuration and saved state to the
 * component, and expose the superclass layout, measure and draw under super-prefixed names. Menu
 * items are added at run time through the component's addMenuItem.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.component.IComponentView;

public class CommentPopupMenuView extends LinearLayout implements IComponentView {

    public final CommentPopupMenu component;

    public CommentPopupMenuView(Context context) {
        super(context);
        // attrs is null for views built in code, and non-null when they are inflated from XML.
        component = CommentPopupMenu.create(CommentPopupMenu.class, this, null);
    }

    public CommentPopupMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = CommentPopupMenu.create(CommentPopupMenu.class, this, attrs);
    }

    public CommentPopupMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = CommentPopupMenu.create(CommentPopupMenu.class, this, attrs);
    }

    public CommentPopupMenuView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = CommentPopupMenu.create(CommentPopupMenu.class, this, attrs);
    }

    @Override
    public void init(Object component, Object attrs) {
        final CommentPopupMenu menu = (CommentPopupMenu)component;
    }

    @Override
    public void bind(Object component) {
        final CommentPopupMenu menu = (CommentPopupMenu)component;
    }

    @Override
    public void unbind() {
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
        // The component wraps the superclass state here, and restoreState unwraps it before the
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
        // resume follows the superclass attach and pause comes before the superclass detach, so
        // the component is active only between those two calls.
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

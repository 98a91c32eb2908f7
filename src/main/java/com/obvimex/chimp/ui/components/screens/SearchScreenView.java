/*
 * Hosts a SearchScreen component as a vertical LinearLayout, wired like the other screen hosts.
 * Each constructor creates the component. init inflates search_screen and fills in the component's
 * toolbar, search field and list, and bind and unbind attach and detach its link and query props
 * together. Saved state passes through the component, window attach and detach resume and pause
 * it, and visibility and configuration changes are forwarded to it. The wrappers expose
 * LinearLayout's protected layout, measure, draw and measured-size steps.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.SearchToolbar;

/**
 * Host view for SearchScreen, a vertical list under the search toolbar; the layout must contain search_toolbar and list.
 */
public class SearchScreenView extends LinearLayout implements IComponentView {

    /**
     * Null until the constructor assigns it, which happens only after super(...) returns.
     */
    public final SearchScreen component;

    public Object getComponent() {
        return component;
    }

    public SearchScreenView(Context context) {
        super(context);
        component = (SearchScreen) Component.create(SearchScreen.class, this, null);
    }

    public SearchScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SearchScreen) Component.create(SearchScreen.class, this, attrs);
    }

    public SearchScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (SearchScreen) Component.create(SearchScreen.class, this, attrs);
    }

    public SearchScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (SearchScreen) Component.create(SearchScreen.class, this, attrs);
    }

    public void init(Object target, Object extra) {
        // The orientation is set before inflating, so the inflated children stack top to bottom.
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.search_screen, this);

        SearchScreen screen = (SearchScreen) target;
        screen.toolbar = (SearchToolbar) findViewById(R.id.search_toolbar);
        // The search field is reached through the toolbar found just above, so that lookup must
        // come first. A layout without search_toolbar fails here on a null toolbar.
        screen.searchField = (EditText) screen.toolbar.searchField.searchEditText.getView();
        screen.recyclerView = (RecyclerView) findViewById(R.id.list);
    }

    public void bind(Object target) {
        SearchScreen screen = (SearchScreen) target;
        // Both props are attached here and both are detached in unbind, so each binding keeps them
        // in step.
        screen.linkProp.onAttach();
        screen.queryProp.onAttach();
    }

    public void unbind() {
        component.linkProp.onDetach();
        component.queryProp.onDetach();
    }


    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        // The state that saveState returns wraps this layout's own state. restoreState must unwrap
        // it and give the rest back to super.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    // Laying out and drawing

    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    // Window attachment and visibility

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Skips calls that arrive while the superclass constructor is still running, before
        // component is set.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    public void onDetachedFromWindow() {
        // Pause runs before super's detach, which is the reverse of attach, where super runs first
        // and resume follows.
        component.pause();
        super.onDetachedFromWindow();
    }
}

/*
 * A LinearLayout that hosts an ActivityFeedScreen component and forwards the platform's view
 * callbacks to it. Each constructor creates the component for this view. init inflates the screen
 * layout into this view and hands the toolbar, list and empty indicator to the component, and bind
 * and unbind attach and detach its link prop. Unlike StackLayoutView, it keeps LinearLayout's own
 * onMeasure and onLayout. Attach, detach, visibility, configuration and saved state go to the
 * component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.VesselToolbar;

public class ActivityFeedScreenView extends LinearLayout implements
        IComponentView {
    public final ActivityFeedScreen component;

    public ActivityFeedScreenView(Context context) {
        super(context);
        // Each constructor builds the screen component with this view; only the code-only
        // constructor passes null attributes.
        component = (ActivityFeedScreen) ActivityFeedScreen.create(ActivityFeedScreen.class,
                this, null);
    }

    public ActivityFeedScreenView(Context context, AttributeSet attributes) {
        super(context, attributes);
        component = (ActivityFeedScreen) ActivityFeedScreen.create(ActivityFeedScreen.class,
                this, attributes);
    }

    public ActivityFeedScreenView(Context context, AttributeSet attributes,
                                  int defaultStyleAttr) {
        super(context, attributes, defaultStyleAttr);
        component = (ActivityFeedScreen) ActivityFeedScreen.create(ActivityFeedScreen.class,
                this, attributes);
    }

    public ActivityFeedScreenView(Context context, AttributeSet attributes,
                                  int defaultStyleAttr, int defaultStyleRes) {
        super(context, attributes, defaultStyleAttr, defaultStyleRes);
        component = (ActivityFeedScreen) ActivityFeedScreen.create(ActivityFeedScreen.class,
                this, attributes);
    }

    @Override
    public void init(Object component, Object attributes) {
        // Inflating with this view as root adds the layout's children here, and the findViewById
        // lookups below depend on that. A missing id yields null, and a view of another type fails
        // the cast.
        View.inflate(getContext(), R.layout.activity_feed_screen, this);
        ActivityFeedScreen activityFeedScreen = (ActivityFeedScreen) component;
        activityFeedScreen.toolbar = (VesselToolbar) this.findViewById(R.id.toolbar);
        activityFeedScreen.recyclerView = (RecyclerView) this.findViewById(R.id.list);
        activityFeedScreen.emptyIndicator = (View) this.findViewById(R.id.empty_feed_indicator);
    }

    @Override
    public void bind(Object component) {
        ActivityFeedScreen activityFeedScreen = (ActivityFeedScreen) component;
        // link is the component's only prop, so it alone is attached here and detached in unbind.
        activityFeedScreen.link.onAttach();
    }

    @Override
    public void unbind() {
        component.link.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        // Exposes LinearLayout's own layout; this view does not override onLayout or onMeasure, so
        // no component step sits in between.
        super.onLayout(changed, l, t, r, b);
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
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // saveState receives LinearLayout's state, and restoreState's result is handed back to
        // LinearLayout, so the two must agree on how that inner state is carried.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The check covers a visibility callback that arrives before a constructor has assigned
        // component.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

/*
 * Hosts ProfileScreenNavigationTabs inside a LinearLayout and forwards the Android view lifecycle
 * to it. Each constructor builds the component through ProfileScreenNavigationTabs.create, passing
 * this view and the XML attributes. init inflates the layout and copies the child views into the
 * component's fields, and bind and unbind switch its three props on and off. Window attach and
 * detach, visibility, configuration and saved-state callbacks are all passed on to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

/**
 * View
 */
public class ProfileScreenNavigationTabsView extends LinearLayout implements IComponentView {

    /**
     * Final and assigned in each constructor only after super returns, so it is still null while
     * the LinearLayout constructor runs.
     */
    public final ProfileScreenNavigationTabs component;

    // Constructors

    public ProfileScreenNavigationTabsView(Context context) {
        super(context);
        // This constructor passes null for the attributes, while the other three pass the attrs
        // they receive; the empty array supplies no extra arguments.
        component = (ProfileScreenNavigationTabs) ProfileScreenNavigationTabs.create(
                ProfileScreenNavigationTabs.class, this, null, new Object[0]);
    }

    public ProfileScreenNavigationTabsView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        component = (ProfileScreenNavigationTabs) ProfileScreenNavigationTabs.create(
                ProfileScreenNavigationTabs.class, this, attrs, new Object[0]);
    }

    public ProfileScreenNavigationTabsView(Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (ProfileScreenNavigationTabs) ProfileScreenNavigationTabs.create(
                ProfileScreenNavigationTabs.class, this, attrs, new Object[0]);
    }

    public ProfileScreenNavigationTabsView(Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (ProfileScreenNavigationTabs) ProfileScreenNavigationTabs.create(
                ProfileScreenNavigationTabs.class, this, attrs, new Object[0]);
    }

    // Lifecycle

    @SuppressWarnings("unchecked")
    public void init(Object component, Object attrs) {
        // Inflates the layout with this view as parent before any lookup, since findViewById only
        // finds children that already exist.
        View.inflate(getContext(), R.layout.profile_screen_navigation_tabs, this);
        ProfileScreenNavigationTabs typedComponent = (ProfileScreenNavigationTabs) component;
        // Each label is itself a component view, so the lookup unwraps it to its VesselText
        // component; a missing id or a view that is not an IComponentView fails here with an
        // exception.
        typedComponent.repliesTab = (VesselText) ((IComponentView) this.findViewById(R.id.replies_tab)).getComponent();
        typedComponent.followingTab = (VesselText) ((IComponentView) this.findViewById(R.id.following_tab)).getComponent();
        typedComponent.threadsTab = (VesselText) ((IComponentView) this.findViewById(R.id.threads_tab)).getComponent();
        typedComponent.repliesTouch = (LinearLayout) this.findViewById(R.id.replies_tab_touch);
        typedComponent.followingTouch = (LinearLayout) this.findViewById(R.id.following_tab_touch);
        typedComponent.threadsTouch = (LinearLayout) this.findViewById(R.id.threads_tab_touch);
        // The indicators stay plain Views, since showTab only changes their visibility.
        typedComponent.repliesIndicator = this.findViewById(R.id.replies_tab_indicator);
        typedComponent.followingIndicator = this.findViewById(R.id.following_tab_indicator);
        typedComponent.threadsIndicator = this.findViewById(R.id.threads_tab_indicator);
    }

    /**
     * bind works on the component passed in, while unbind below uses this view's own field.
     */
    public void bind(Object component) {
        ProfileScreenNavigationTabs typedComponent = (ProfileScreenNavigationTabs) component;
        typedComponent.activeTab.bind();
        typedComponent.tabSelection.bind();
        typedComponent.threadCreationAllowed.bind();
    }

    public void unbind() {
        component.activeTab.unbind();
        component.tabSelection.unbind();
        component.threadCreationAllowed.unbind();
    }

    public Object getComponent() {
        return component;
    }

    /**
     * These wrappers expose the protected LinearLayout layout, measure and draw steps and
     * setMeasuredDimension as public methods, so code outside this class can fall back on the
     * default behaviour.
     */
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void thisSetMeasuredDimension(int width, int height) {
        this.setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The base state goes through the component, which can wrap it with its own data; restore
        // reverses this by letting the component unwrap the parcel first and passing the rest to
        // super.
        return component.onSaveInstanceState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.onRestoreInstanceState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first, so the view is attached before the component resumes; detach reverses
        // the order, and the component pauses before super.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View view, int direction) {
        super.onVisibilityChanged(view, direction);
        // The check skips calls that arrive while component is still unassigned during
        // construction.
        if (component != null) {
            component.onVisibilityChanged(direction);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        // Passes the new configuration on to the component.
        component.onConfigurationChanged(configuration);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

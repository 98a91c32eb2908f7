/*
 * Hosts ProfileScreen inside a LinearLayout and passes Android view callbacks on to it. Each
 * constructor creates the component with this view and its attributes. init inflates the layout
 * and copies child views and child components into the screen's fields. bind and unbind attach and
 * detach its props and start and stop the feed as a mirrored pair. Saving state, attaching,
 * visibility and configuration changes are all forwarded to the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.views.RxViewPager;
import com.obvimex.chimp.ui.views.SlidingTabLayout;

public class ProfileScreenView extends LinearLayout implements IComponentView {

    public final ProfileScreen component;

    public ProfileScreenView(Context context) {
        super(context);
        // Built from code, so there are no XML attributes and null is passed.
        component = (ProfileScreen) Component.create(ProfileScreen.class, this, null);
    }

    public ProfileScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (ProfileScreen) Component.create(ProfileScreen.class, this, attrs);
    }

    public ProfileScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (ProfileScreen) Component.create(ProfileScreen.class, this, attrs);
    }

    public ProfileScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (ProfileScreen) Component.create(ProfileScreen.class, this, attrs);
    }

    @Override
    public void init(Object _component, Object attrs) {
        // Inflates into this view, so the ids looked up below are children of this view.
        View.inflate(getContext(), R.layout.profile_screen, this);

        ProfileScreen _v = (ProfileScreen) _component;
        _v.tabLayout = (SlidingTabLayout)
                findViewById(R.id.sliding_tabs);
        _v.pager = (RxViewPager)
                findViewById(R.id.profile_pager);
        // These children are component hosts, so the screen gets the component each one exposes
        // rather than the Android view itself.
        _v.usernameText = (VesselText)
                ((IComponentView)findViewById(R.id.username)).getComponent();
        _v.avatar = (Avatar)
                ((IComponentView)findViewById(R.id.user_avatar)).getComponent();
        _v.statsText = (VesselText)
                ((IComponentView)findViewById(R.id.profile_stats)).getComponent();
    }

    @Override
    public void bind(Object _component) {
        ProfileScreen _v = (ProfileScreen) _component;
        // Attaches each prop, then starts the feed. unbind reverses exactly these steps, so a new
        // prop or state added here needs its matching call there.
        _v.link.onAttach();
        _v.activeTab.onAttach();
        _v.binders.onAttach();
        _v.feed.start();
    }

    @Override
    public void unbind() {
        component.link.onDetach();
        component.activeTab.onDetach();
        component.binders.onDetach();
        component.feed.stop();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * These super methods let the component reach LinearLayout's own layout, measure and draw
     * steps.
     */
    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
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
    public void thisSetMeasuredDimension(int widthSize, int heightSize) {
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's saved state with the component's state, and restore unwraps it before
        // passing it to the parent.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes after the parent's attach and pauses before the parent's detach,
        // so it only runs while the view is attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is assigned only after the superclass constructor returns, so a callback
        // arriving during that constructor would see null. The check skips that case.
        if (component != null) component.notifyVisibility(visibility);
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

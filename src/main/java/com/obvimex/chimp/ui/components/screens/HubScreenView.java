/*
 * Hosts a HubScreen component as a FrameLayout. Each constructor creates the component for this
 * view. init inflates hub_screen and gives the component its pager, header, toolbar and tab strip,
 * and bind and unbind attach and detach the component's view model. The rest passes Android's view
 * callbacks to the component: saved state goes through it, window attach and detach resume and
 * pause it, and visibility and configuration changes are reported to it. The super-method wrappers
 * open FrameLayout's protected layout, measure and draw steps to callers outside the class.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.RxViewPager;
import com.obvimex.chimp.ui.views.SlidingTabLayout;
import com.obvimex.chimp.ui.views.VesselToolbar;

/**
 * Host view for HubScreen; the layout must contain pager, header_section, toolbar and sliding_tabs.
 */
public class HubScreenView extends FrameLayout implements IComponentView {

    /**
     * Set once, in whichever constructor runs; it is still null while the superclass constructor
     * runs.
     */
    public final HubScreen component;

    public Object getComponent() {
        return component;
    }

    public HubScreenView(Context context) {
        super(context);
        component = (HubScreen) Component.create(HubScreen.class, this, null);
    }

    public HubScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (HubScreen) Component.create(HubScreen.class, this, attrs);
    }

    public HubScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (HubScreen) Component.create(HubScreen.class, this, attrs);
    }

    public HubScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (HubScreen) Component.create(HubScreen.class, this, attrs);
    }

    public void init(Object target, Object extra) {
        inflate(getContext(), R.layout.hub_screen, this);

        // HubScreen.onInit sets the pager's offscreen limit and adapter, so these four fields must
        // be filled before onInit runs.
        HubScreen screen = (HubScreen) target;
        screen.pager = (RxViewPager) findViewById(R.id.pager);
        screen.header = (LinearLayout) findViewById(R.id.header_section);
        screen.toolbar = (VesselToolbar) findViewById(R.id.toolbar);
        screen.tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
    }

    /**
     * The view model is attached here and detached in unbind, so the two calls stay paired around
     * each binding.
     */
    public void bind(Object target) {
        ((HubScreen) target).viewModel.onAttach();
    }

    public void unbind() {
        component.viewModel.onDetach();
    }


    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        // The component's saveState receives the FrameLayout's own state and returns what gets
        // stored. restoreState below takes that back and returns the part that super expects, so
        // the two must stay matched.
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

        // The final field is assigned only after super(...) returns, so a visibility change during
        // superclass construction finds it null and is skipped.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    public void onDetachedFromWindow() {
        // Pausing before super.onDetachedFromWindow mirrors onAttachedToWindow, where super runs
        // first and then resume.
        component.pause();
        super.onDetachedFromWindow();
    }
}

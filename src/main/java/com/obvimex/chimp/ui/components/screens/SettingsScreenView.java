/*
 * Hosts a SettingsScreen component as a vertical LinearLayout. Each constructor creates the
 * component, and init inflates settings_screen and gives the component its toolbar and list, which
 * SettingsScreen.onInit then configures. bind and unbind attach and detach the link prop. Saved
 * state passes through the component, window attach and detach resume and pause it, and visibility
 * and configuration changes are forwarded to it. The wrappers let outside callers reach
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
import android.widget.LinearLayout;
import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.VesselToolbar;

/**
 * Host view for SettingsScreen, a vertical list under the toolbar; the layout must contain toolbar and list.
 */
public class SettingsScreenView extends LinearLayout implements IComponentView {

    /**
     * Null until the constructor assigns it, after super(...) returns.
     */
    public final SettingsScreen component;

    public Object getComponent() {
        return component;
    }

    public SettingsScreenView(Context context) {
        super(context);
        component = (SettingsScreen) Component.create(SettingsScreen.class, this, null);
    }

    public SettingsScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SettingsScreen) Component.create(SettingsScreen.class, this, attrs);
    }

    public SettingsScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (SettingsScreen) Component.create(SettingsScreen.class, this, attrs);
    }

    public SettingsScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (SettingsScreen) Component.create(SettingsScreen.class, this, attrs);
    }

    public void init(Object target, Object extra) {
        setOrientation(VERTICAL);
        // Orientation is set before inflating so the toolbar sits above the list.
        inflate(getContext(), R.layout.settings_screen, this);

        SettingsScreen screen = (SettingsScreen) target;
        screen.toolbar = (VesselToolbar) findViewById(R.id.toolbar);
        // SettingsScreen.onInit sets this list's layout manager and adapter, so the lookup must
        // succeed before that runs.
        screen.recyclerView = (RecyclerView) findViewById(R.id.list);
    }

    /**
     * Pairs with unbind, which detaches the same prop.
     */
    public void bind(Object target) {
        ((SettingsScreen) target).linkProp.onAttach();
    }

    public void unbind() {
        component.linkProp.onDetach();
    }


    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        // saveState wraps the layout's own state. restoreState below must return the part that
        // super.onRestoreInstanceState expects.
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

        // A visibility change during superclass construction finds component still null and is
        // skipped.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    public void onDetachedFromWindow() {
        // Pause runs before super's detach, the reverse of attach, where super runs first and
        // resume follows.
        component.pause();
        super.onDetachedFromWindow();
    }
}

/*
 * Android ScrollView that hosts a PlaybackSettingsScreen component and forwards the view lifecycle
 * to it. Each constructor creates the component through the static create() factory, passing the
 * attributes when it has them. init() wires the two preference-list components, found by id, into
 * the screen, then binds the link prop; unbind() releases it. Saved state passes through the
 * component, attaching resumes it and detaching pauses it. The superOn* methods expose the
 * ScrollView's own layout, measure and draw to the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.components.PlaybackPreferenceList;
import com.obvimex.chimp.core.component.IComponentView;

public class PlaybackSettingsScreenView extends ScrollView implements IComponentView
{
    public final PlaybackSettingsScreen component;

    public PlaybackSettingsScreenView(Context context) {
        super(context);
        component = (PlaybackSettingsScreen)PlaybackSettingsScreen.create(PlaybackSettingsScreen.class, this, null);
    }

    public PlaybackSettingsScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (PlaybackSettingsScreen)PlaybackSettingsScreen.create(PlaybackSettingsScreen.class, this, attrs);
    }

    public PlaybackSettingsScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (PlaybackSettingsScreen)PlaybackSettingsScreen.create(PlaybackSettingsScreen.class, this, attrs);
    }

    public PlaybackSettingsScreenView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
        component = (PlaybackSettingsScreen)PlaybackSettingsScreen.create(PlaybackSettingsScreen.class, this, attrs);
    }

    /**
     * The component arrives as Object and is cast to the screen type, so it must be this screen's
     * component.
     */
    @Override public void init(Object component, Object source) {
        PlaybackSettingsScreen o = (PlaybackSettingsScreen)component;
            // Each child view must implement IComponentView, and its component is cast to the list
            // type.
            o.wifiPreferenceList = (PlaybackPreferenceList)((IComponentView)this.findViewById(R.id.wifi_preference_list)).getComponent();
            o.cellPreferenceList = (PlaybackPreferenceList)((IComponentView)this.findViewById(R.id.cell_preference_list)).getComponent();

        ((PlaybackSettingsScreen)component).link.bind();
    }

    @Override public void unbind() {
        this.component.link.unbind();
    }

    @Override public Object getComponent() {
        return this.component;
    }

    @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /**
     * The component wraps the ScrollView's saved state; restore unwraps it and hands the remainder
     * back to the superclass.
     */
    @Override public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    /**
     * The null check is needed because this callback can run while the superclass constructor is
     * still executing, before component is assigned.
     */
    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (component != null)
            component.onVisibilityChanged(visibility);
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.onConfigurationChanged(newConfig);
    }

    /**
     * The component is paused before the superclass handles detachment, while the view is still
     * attached.
     */
    @Override public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

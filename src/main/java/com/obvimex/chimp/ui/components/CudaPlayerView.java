/*
 * Android view that hosts a CudaPlayer component and forwards the view lifecycle to it. Each
 * constructor creates the component through CudaPlayer.create, passing this view and any XML
 * attributes. The IComponentView methods then let the component attach and detach its view model
 * and ad context state, and reach FrameLayout's own layout, measure and draw code. Saved state,
 * window attachment, visibility and configuration changes are all passed on to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimp.core.component.IComponentView;

/**
 * Hosts a CudaPlayer. It inflates no layout: the ad context fills this view with the playing
 * slot's display (CudaPlayer clears it first).
 */
public class CudaPlayerView extends FrameLayout implements IComponentView {

    /**
     * Final and set in every constructor, so it is non-null everywhere except while the superclass
     * constructor is still running.
     */
    public final CudaPlayer component;

    public CudaPlayerView(Context context) {
        super(context);
        component = (CudaPlayer) CudaPlayer.create(CudaPlayer.class, this, null, new Object[0]);
    }

    public CudaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (CudaPlayer) CudaPlayer.create(CudaPlayer.class, this, attrs, new Object[0]);
    }

    public CudaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (CudaPlayer) CudaPlayer.create(CudaPlayer.class, this, attrs, new Object[0]);
    }

    public CudaPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (CudaPlayer) CudaPlayer.create(CudaPlayer.class, this, attrs, new Object[0]);
    }

    /**
     * Empty because there is no layout to inflate and no child view to look up.
     */
    @Override public void init(Object c, Object attrs) {
    }

    /**
     * Attaches the view model before starting the ad context state; unbind undoes both in the same
     * order.
     */
    @Override public void bind(Object c) {
        CudaPlayer component = (CudaPlayer) c;
        component.viewModel.onAttach();
        component.adContextState.start();
    }

    @Override public void unbind() {
        component.viewModel.onDetach();
        component.adContextState.stop();
    }

    @Override public Object getComponent() {
        return component;
    }

    /**
     * These bridges expose FrameLayout's protected layout, measure and draw steps and
     * setMeasuredDimension to the component.
     */
    @Override public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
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
     * The component wraps FrameLayout's state on save, and on restore it must return that same
     * inner state, because that is what super accepts.
     */
    @Override public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    /**
     * The component resumes after the view is attached, and in onDetachedFromWindow it pauses
     * before the view detaches.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override protected void onVisibilityChanged(View v, int visibility) {
        super.onVisibilityChanged(v, visibility);
        // The base constructor can call this before the component field is assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

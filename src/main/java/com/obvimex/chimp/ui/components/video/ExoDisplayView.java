/*
 * A FrameLayout host for the ExoDisplay component that relays framework callbacks to it. Each
 * constructor creates the component for this view and passes the XML attributes when there are
 * any. init inflates the display layout into this view and hands its surface view and aspect-ratio
 * container to the component. bind and unbind attach or start, then detach or stop, the same props
 * and states. Window attach and detach resume and pause the component, and saved state passes
 * through the component in both directions.
 */
package com.obvimex.chimp.ui.components.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class ExoDisplayView extends FrameLayout implements IComponentView {

    /**
     * Final and assigned only after super(...) returns, so any callback made during the superclass
     * constructor sees null.
     */
    public final ExoDisplay component;

    public ExoDisplayView(Context context) {
        super(context);

        component = (ExoDisplay) ExoDisplay.create(ExoDisplay.class, this, null);
    }

    public ExoDisplayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        component = (ExoDisplay) ExoDisplay.create(ExoDisplay.class, this, attributeSet);
    }

    public ExoDisplayView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        component = (ExoDisplay) ExoDisplay.create(ExoDisplay.class, this, attributeSet);
    }

    public ExoDisplayView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);

        component = (ExoDisplay) ExoDisplay.create(ExoDisplay.class, this, attributeSet);
    }

    @Override
    public void init(Object componentObj, Object extra) {
        // Inflating adds the layout's children to this FrameLayout, so the findViewById lookups
        // below search those children.
        inflate(getContext(), R.layout.exo_display, this);

        ExoDisplay component = (ExoDisplay) componentObj;

        // ExoDisplay uses surfaceView in onInit and onBind and surfaceContainer in
        // updateAspectRatio, so both must be set before those run. The casts fail if the layout
        // ids hold other view types.
        component.surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        component.surfaceContainer = (AspectRatioFrameLayout) findViewById(R.id.surface_container);
    }

    @Override
    public void bind(Object componentObj) {
        // This is the same list as the texture host except surfaceState, which ExoDisplay does not
        // declare. unbind repeats the list in the same order, so the two lists must change
        // together.
        ExoDisplay component = (ExoDisplay) componentObj;
        component.source.onAttach();
        component.enabled.onAttach();
        component.surfaceVisible.onAttach();
        component.autoLoop.onAttach();
        component.muted.onAttach();
        component.playbackState.start();
        component.duration.start();
        component.loopEnded.start();
        component.ready.start();
        component.playing.start();
        component.stopped.start();
        component.playingVisible.start();
        component.playingChanged.start();
        component.controller.start();
    }

    @Override
    public void unbind() {
        // Uses the component field, not a cast parameter as in bind.
        component.source.onDetach();
        component.enabled.onDetach();
        component.surfaceVisible.onDetach();
        component.autoLoop.onDetach();
        component.muted.onDetach();
        component.playbackState.stop();
        component.duration.stop();
        component.loopEnded.stop();
        component.ready.stop();
        component.playing.stop();
        component.stopped.stop();
        component.playingVisible.stop();
        component.playingChanged.stop();
        component.controller.stop();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // Public pass-throughs to FrameLayout's protected layout, measure and draw methods, for
        // the component to call.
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
    public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    // android.view.View.onSaveInstanceState()
    @Override
    public Parcelable onSaveInstanceState() {
        // The component is given the view's own state and returns what gets stored. restore hands
        // it back and passes the component's result to super, so the two directions must match.
        return component.saveState(super.onSaveInstanceState());
    }

    // android.view.View.onRestoreInstanceState()
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(component.restoreState(parcelable));
    }

    // android.view.View.onAttachedToWindow()
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // super runs first so the view is attached before the component resumes.
        component.resume();
    }

    // android.view.View.onVisibilityChanged()
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (component != null) {
            // Skipped while component is still null, which only happens for calls made inside the
            // superclass constructor.
            component.notifyVisibility(visibility);
        }
    }

    // android.view.View.onConfigurationChanged()
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    // android.view.View.onDetachedFromWindow()
    @Override
    public void onDetachedFromWindow() {
        // Pauses while the view is still attached, before super detaches it.
        component.pause();

        super.onDetachedFromWindow();
    }
}

/*
 * An Android TextureView that owns an ExoDisplayTexture component and relays framework callbacks
 * to it. Each constructor creates the component for this view and passes the XML attributes when
 * there are any. bind attaches the component's props and starts its states; unbind detaches and
 * stops the same list. Window attach and detach resume and pause the component, visibility and
 * configuration changes are forwarded, and saved instance state passes through the component on
 * the way out and on the way back.
 */
package com.obvimex.chimp.ui.components.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;

public class ExoDisplayTextureView extends TextureView implements IComponentView {

    /**
     * Final and assigned only after super(...) returns, so it reads null for any call made during
     * the superclass constructor.
     */
    public final ExoDisplayTexture component;

    public ExoDisplayTextureView(Context context) {
        super(context);

        component = (ExoDisplayTexture) ExoDisplayTexture.create(ExoDisplayTexture.class, this, null);
    }

    public ExoDisplayTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        component = (ExoDisplayTexture) ExoDisplayTexture.create(ExoDisplayTexture.class, this, attributeSet);
    }

    public ExoDisplayTextureView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        component = (ExoDisplayTexture) ExoDisplayTexture.create(ExoDisplayTexture.class, this, attributeSet);
    }

    public ExoDisplayTextureView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);

        component = (ExoDisplayTexture) ExoDisplayTexture.create(ExoDisplayTexture.class, this, attributeSet);
    }

    @Override
    public void init(Object componentObj, Object extra) {
        ExoDisplayTexture component = (ExoDisplayTexture) componentObj;
    }

    @Override
    public void bind(Object componentObj) {
        // Props are attached and states started here. unbind mirrors this exact list, so any prop
        // or state added to one list must also be added to the other.
        ExoDisplayTexture component = (ExoDisplayTexture) componentObj;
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
        // surfaceState starts together with the player's states and is stopped with them in
        // unbind.
        component.surfaceState.start();
    }

    @Override
    public void unbind() {
        // Works on the component field, whereas bind casts the object it is passed.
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
        component.surfaceState.stop();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // Public pass-throughs that let the component reach TextureView's own protected layout,
        // measure and draw behaviour.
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
        // The component receives the view's own saved state and returns the Parcelable that is
        // actually stored. On restore, the component gets the Parcelable first and super gets what
        // the component returns, so both directions must agree on the format.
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

        // Resumes after super so that the view is already attached when the component restarts.
        component.resume();
    }

    // android.view.View.onVisibilityChanged()
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Visibility callbacks fired from inside the superclass constructor find component still
        // null, and this check skips them.
        if (component != null) {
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
        // Pauses before super detaches the view, which is the reverse of the attach order.
        component.pause();

        super.onDetachedFromWindow();
    }
}

/*
 * Texture view that hosts a Hatchling component, created in each constructor with this view and
 * any XML attributes. Lifecycle callbacks are forwarded: attach resumes the component, detach
 * pauses it, and visibility and configuration changes are passed on. Saved state is wrapped by the
 * component on save and unwrapped on restore. Layout and measure are handed to the component,
 * which can reach the inherited versions through superOnLayout and superOnMeasure. bind and unbind
 * connect and release the same fifteen props.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxTextureView;

public class HatchlingView
        extends RxTextureView
        implements IComponentView {

    public final Hatchling component;

    public HatchlingView(Context context) {
        super(context);
        // Attributes are null when the view is built from code rather than inflated.
        component = Component.create(Hatchling.class, this, null);
    }

    public HatchlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = Component.create(Hatchling.class, this, attrs);
    }

    public HatchlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = Component.create(Hatchling.class, this, attrs);
    }

    public HatchlingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = Component.create(Hatchling.class, this, attrs);
    }

    /**
     * Only a cast; the component's view is this texture itself, so there are no children to look
     * up.
     */
    @Override public void init(Object me, Object extra) {
        Hatchling component = (Hatchling) me;
    }

    @Override public void bind(Object me) {
        Hatchling component = (Hatchling) me;

        // Source, enabled, surfaceVisible, autoLoop, muted and asset are bound, and the
        // playback-state props are attached. unbind releases each one with the matching call.
        component.source.bind();
        component.enabled.bind();
        component.surfaceVisible.bind();
        component.autoLoop.bind();
        component.muted.bind();
        component.playbackState.attach();
        component.duration.attach();
        component.loopEnded.attach();
        component.ready.attach();
        component.playing.attach();
        component.stopped.attach();
        component.playingVisible.attach();
        component.playingChanged.attach();
        component.controller.attach();
        component.asset.bind();
    }

    @Override public void unbind() {
        component.source.unbind();
        component.enabled.unbind();
        component.surfaceVisible.unbind();
        component.autoLoop.unbind();
        component.muted.unbind();
        component.playbackState.detach();
        component.duration.detach();
        component.loopEnded.detach();
        component.ready.detach();
        component.playing.detach();
        component.stopped.detach();
        component.playingVisible.detach();
        component.playingChanged.detach();
        component.controller.detach();
        component.asset.unbind();
    }

    @Override public Object getComponent() {
        return component;
    }

    @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        // Gives the component a path to the inherited onLayout. Calling onLayout here would go
        // back into layoutCover.
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int w, int h) {
        setMeasuredDimension(w, h);
    }

    /**
     * All layout goes through layoutCover, so the cover transform is set before the inherited
     * layout runs.
     */
    @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
        component.layoutCover(changed, l, t, r, b);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureSurface(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public Parcelable onSaveInstanceState() {
        // The component wraps the inherited state here. onRestoreInstanceState unwraps it before
        // super sees it, so the two must stay symmetric.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field is still null if this runs from the superclass constructor, before component
        // is assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        // The component is paused first, while the view is still attached.
        component.pause();
        super.onDetachedFromWindow();
    }

}

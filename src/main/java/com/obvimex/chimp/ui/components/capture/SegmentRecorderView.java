/*
 * Android view that hosts a SegmentRecorder on a PipelineView and routes view callbacks to it. The
 * constructor creates the component, init reads the optional aspectRatio attribute into the
 * component's sizeFactor, and bind and unbind attach and detach its five props. Measure and layout
 * are handed to the component, which can reach the base behaviour through the superOn methods.
 * Window attach, detach, visibility, configuration and saved state are forwarded as well.
 */
package com.obvimex.chimp.ui.components.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.media.pipeline.PipelineView;

public class SegmentRecorderView extends PipelineView implements IComponentView {

    public final SegmentRecorder component;

    public SegmentRecorderView(Context context)
    {
        super(context);
        // This constructor passes null attributes, where the other passes attrs; init skips the
        // attribute read when attributes is null.
        component = (SegmentRecorder) SegmentRecorder.create(SegmentRecorder.class, this, null, new Object[0]);
    }

    @Override
    public void init(Object args, Object attributes) {
        SegmentRecorder that = (SegmentRecorder) args;
        if (attributes != null) {
            AttributeSet attrs = (AttributeSet) attributes;
            final int[] values = new int[1];
            final int[] indices = new int[1];
            values[0] = R.attr.aspectRatio;
            // obtainStyledAttributes expects attribute ids in ascending order, so the ids are
            // sorted and indices is used to find each value in the resulting TypedArray.
            ArrayHelper.sortWithIndices(values, indices);
            final TypedArray a = getContext().obtainStyledAttributes(attrs, values);
            that.sizeFactor.readAttribute(a, indices[0]);
            // The TypedArray is recycled once the value has been read, as the Android API
            // requires.
            a.recycle();
        }
    }

    public SegmentRecorderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (SegmentRecorder) SegmentRecorder.create(SegmentRecorder.class, this, attrs, new Object[0]);
    }


    @Override public void bind(Object component) {
        SegmentRecorder that = (SegmentRecorder) component;
        that.sizeFactor.onAttach();
        that.cameraType.onAttach();
        that.segmentCaptured.onAttach();
        that.filterEffect.onAttach();
        that.enabled.onAttach();
    }

    @Override public void unbind() {
        component.sizeFactor.onDetach();
        component.cameraType.onDetach();
        component.segmentCaptured.onDetach();
        component.filterEffect.onDetach();
        component.enabled.onDetach();
    }

    @Override public Object getComponent()
    {
        return component;
    }

    /**
     * Lets the component reach the base PipelineView implementation, which the overrides below
     * would otherwise hide.
     */
    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int l, int t) {
        setMeasuredDimension(l, t);
    }

    @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout and measure are delegated to the component instead of being done by the
        // superclass.
        component.layoutSelf(changed, left, top, right, bottom);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureSelf(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume follows the superclass attach, and pause precedes the superclass detach.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The check covers a callback that arrives before the constructor has assigned component.
        if (component != null) component.notifyVisibility(visibility);
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

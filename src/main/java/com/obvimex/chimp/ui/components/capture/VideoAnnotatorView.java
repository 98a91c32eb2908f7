/*
 * Android view that hosts a VideoAnnotator. Each constructor creates the component for this view,
 * and the view then forwards layout, measuring, state saving, window attach and detach, visibility
 * and configuration changes to it. init copies XML attributes into the component's props, while
 * bind and unbind attach or detach the same set of props together. The super and this methods give
 * the component access to PipelineView behaviour that this class overrides.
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

public class VideoAnnotatorView extends PipelineView implements IComponentView {
    public final VideoAnnotator component;

    public VideoAnnotatorView(Context context) {
        super(context);
        // No attributes are passed here, so init skips reading XML.
        component = (VideoAnnotator) VideoAnnotator.create(VideoAnnotator.class, this, null);
    }

    public VideoAnnotatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (VideoAnnotator) VideoAnnotator.create(VideoAnnotator.class, this, attrs);
    }

    @Override
    public void init(Object obj, Object args) {
        VideoAnnotator component = ((VideoAnnotator)obj);
        if (args != null) {
            AttributeSet attrs = (AttributeSet)args;
            // Android requires the attribute array passed to obtainStyledAttributes in ascending
            // order; sortWithIndices sorts it and records where each attribute ended up, so
            // __indices[0] finds aspectRatio in the TypedArray.
            int[] __attrs = new int[1];
            int[] __indices = new int[1];
            {
                __attrs[0] = R.attr.aspectRatio;
                ArrayHelper.sortWithIndices(__attrs, __indices);
                TypedArray __a = getContext().obtainStyledAttributes(attrs, __attrs);
                component.sizeFactor.readAttribute(__a, __indices[0]);
                // A TypedArray must be recycled after use.
                __a.recycle();
            }
        }
    }

    @Override
    public void bind(Object obj) {
        VideoAnnotator component = ((VideoAnnotator)obj);
        component.sizeFactor.onAttach();
        component.cameraType.onAttach();
        component.pipEnabled.onAttach();
        component.muted.onAttach();
        component.overlayUri.onAttach();
        component.segmentCaptured.onAttach();
    }

    @Override
    public void unbind() {
        component.sizeFactor.onDetach();
        component.cameraType.onDetach();
        component.pipEnabled.onDetach();
        component.muted.onDetach();
        component.overlayUri.onDetach();
        component.segmentCaptured.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean a, int b, int c, int d, int e) {
        super.onLayout(a, b, c, d, e);
    }

    @Override
    public void superOnMeasure(int a, int b) {
        super.onMeasure(a, b);
    }

    @Override
    public void superOnDraw(Canvas a) {
        super.onDraw(a);
    }

    @Override
    public void thisSetMeasuredDimension(int a, int b) {
        this.setMeasuredDimension(a, b);
    }

    @Override
    public void onLayout(boolean a, int b, int c, int d, int e) {
        // Layout and measuring are delegated to the component, which can still reach the base
        // implementations through superOnLayout, superOnMeasure and thisSetMeasuredDimension.
        component.layoutSelf(a, b, c, d, e);
    }

    @Override
    public void onMeasure(int a, int b) {
        component.measureSelf(a, b);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state, and restore unwraps it before handing it to
        // super, so the two methods must stay mirror images.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable p) {
        super.onRestoreInstanceState(component.restoreState(p));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume runs after the superclass attach and pause runs before the superclass detach, so
        // the component works only while the view is attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // If this runs from the PipelineView constructor, the final field is not yet assigned and
        // is still null.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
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

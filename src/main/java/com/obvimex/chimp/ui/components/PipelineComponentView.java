/*
 * Wraps a PipelineView whose measuring, layout, state saving, visibility and configuration
 * handling are passed to a PipelineComponent created in each constructor. The super* and
 * thisSetMeasuredDimension methods let the component call back into the base view's own
 * implementations. Attaching the view to a window resumes the component, and detaching it pauses
 * the component.
 */
package com.obvimex.chimp.ui.components;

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

public class PipelineComponentView extends PipelineView
        implements IComponentView<PipelineComponent> {
    public final PipelineComponent component;

    public PipelineComponentView(Context context) {
        super(context);
        component = Component.create(PipelineComponent.class, this, null);
    }

    public PipelineComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = Component.create(PipelineComponent.class, this, attrs);
    }

    @Override
    public void init(PipelineComponent component, Object attrs) {
        if (attrs != null) {
            // indices[0] gives the position of aspectRatio after sorting, and that position is
            // used to read it from the TypedArray.
            final int[] indices = new int[1];
            int[] attributes = new int[1];
            attributes[0] = R.attr.aspectRatio;

            // obtainStyledAttributes expects the attribute id array in sorted order.
            ArrayHelper.sortWithIndices(attributes, indices);

            final TypedArray a = getContext().obtainStyledAttributes((AttributeSet) attrs, attributes);
            component.sizeFactor.readAttribute(a, indices[0]);
            // A TypedArray must be recycled after use.
            a.recycle();
        }
    }

    @Override
    public void bind(PipelineComponent component) {
        component.sizeFactor.onAttach();
    }

    @Override
    public void unbind() {
        component.sizeFactor.onDetach();
    }

    @Override
    public PipelineComponent getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);
    }

    @Override
    public void superOnMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int widthSpec, int heightSpec) {
        setMeasuredDimension(widthSpec, heightSpec);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        component.layoutSelf(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureSelf(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        return component.saveState(superState);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumed after the base view has attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is final but is assigned only after super(...) returns, so a call during
        // base-class construction would see null.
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
        // Paused before the base view detaches.
        component.pause();
        super.onDetachedFromWindow();
    }
}

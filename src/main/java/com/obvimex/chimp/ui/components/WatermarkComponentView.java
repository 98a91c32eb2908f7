/*
 * Makes an ImageView the host of a WatermarkComponent, which every constructor creates from the
 * view and its XML attributes. init does nothing. bind attaches the height, video and video time
 * props plus the watermark state, and unbind detaches the same four. Saved state, window
 * attachment, visibility and configuration are forwarded to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import com.obvimex.chimp.core.component.IComponentView;

/**
 * Host view for WatermarkComponent; the image view itself shows the watermark, so no layout is inflated.
 */
public class WatermarkComponentView extends ImageView implements IComponentView {

    /**
     * Null until the superclass constructor has returned, which is why onVisibilityChanged checks
     * it.
     */
    public final WatermarkComponent component;

    public Object getComponent() {
        return component;
    }

    public WatermarkComponentView(Context context) {
        super(context);
        component = (WatermarkComponent) Component.create(WatermarkComponent.class, this, null);
    }

    public WatermarkComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (WatermarkComponent) Component.create(WatermarkComponent.class, this, attrs);
    }

    public WatermarkComponentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (WatermarkComponent) Component.create(WatermarkComponent.class, this, attrs);
    }

    public WatermarkComponentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (WatermarkComponent) Component.create(WatermarkComponent.class, this, attrs);
    }

    /**
     * There are no child views to look up, so the component gets no view fields here.
     */
    public void init(Object target, Object extra) {

    }

    public void bind(Object target) {
        WatermarkComponent watermark = (WatermarkComponent) target;
        // The props attach through onAttach but watermarkState through attach; unbind pairs these
        // with onDetach and detach.
        watermark.heightProp.onAttach();
        watermark.videoProp.onAttach();
        watermark.videoTimeProp.onAttach();
        watermark.watermarkState.attach();
    }

    public void unbind() {
        // Works on the field rather than a passed component, so it detaches the props of the
        // component this view owns.
        component.heightProp.onDetach();
        component.videoProp.onDetach();
        component.videoTimeProp.onDetach();
        component.watermarkState.detach();
    }


    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        // ImageView's own state is saved first, then wrapped by the component.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The component strips its wrapping and returns ImageView's state for the superclass.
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
        // Resumes only after the superclass has attached, the reverse of the order in
        // onDetachedFromWindow.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

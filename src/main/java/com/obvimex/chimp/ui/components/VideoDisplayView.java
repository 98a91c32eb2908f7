/*
 * Hosts a VideoDisplay component on an RxVideoView and hands it the view's lifecycle, layout and
 * measurement. Only the code constructor uses create; the three XML constructors use
 * createWithAttrs. Unlike a plain pass-through view, onLayout and onMeasure go straight to the
 * component, which can reach the RxVideoView defaults through superOnLayout, superOnMeasure and
 * thisSetMeasuredDimension. init binds the loading prop, and unbind releases it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.ui.views.RxVideoView;
import com.obvimex.chimpgen_api.IComponentView;

public class VideoDisplayView extends RxVideoView implements IComponentView
{
    public final VideoDisplay component;

    public VideoDisplayView(Context context) {
        super(context);
        component = (VideoDisplay) VideoDisplay.create(VideoDisplay.class, this);
    }

    public VideoDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (VideoDisplay) VideoDisplay.createWithAttrs(VideoDisplay.class, this, attrs);
    }

    public VideoDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (VideoDisplay) VideoDisplay.createWithAttrs(VideoDisplay.class, this, attrs);
    }

    public VideoDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = (VideoDisplay) VideoDisplay.createWithAttrs(VideoDisplay.class, this, attrs);
    }

    @Override
    public void init(Object component, Object savedInstanceState)
    {
        // The component passed in is the one bound here, while unbind uses the field, so the two
        // are expected to be the same object.
        VideoDisplay comp = (VideoDisplay) component;
        comp.loading.bind();
    }

    @Override
    public void unbind(){
        component.loading.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas c) {
        super.onDraw(c);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /**
     * The superclass layout runs only if the component calls superOnLayout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        component.layout(changed, left, top, right, bottom);
    }

    /**
     * Android requires onMeasure to end with setMeasuredDimension, so component.measure must call
     * either superOnMeasure or thisSetMeasuredDimension.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped by the component, and restoring unwraps it before it
        // reaches the superclass.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow()
    {
        // The superclass attaches first, then the component is told; detach runs in the opposite
        // order.
        super.onAttachedToWindow();
        component.onWindowAttached();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field is still null if this runs inside the superclass constructor, before component
        // is assigned.
        if(component != null) {
            component.onVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration config){
        // super.onConfigurationChanged is not called, so only the component reacts.
        component.onConfigurationChanged(config);
    }

    @Override
    public void onDetachedFromWindow()
    {
        component.onWindowDetached();
        super.onDetachedFromWindow();
    }
}

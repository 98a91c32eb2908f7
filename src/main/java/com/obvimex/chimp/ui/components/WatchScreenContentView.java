/*
 * RxViewPager subclass that hosts a WatchScreenContent component, creating it in each constructor
 * and forwarding the view's lifecycle to it. init only casts, because nothing is inflated here;
 * the pages come from the adapter the component installs. bind attaches the viewModel and
 * orientation props and unbind detaches them. Window attach and detach resume and pause the
 * component. Saved state passes through the component around the pager's own state, and the
 * super/this helpers let the component reach the pager's protected measure, layout and draw.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxViewPager;

public class WatchScreenContentView extends RxViewPager implements IComponentView {
    public final WatchScreenContent component;

    public WatchScreenContentView(Context context) {
        super(context);
        // Without an AttributeSet, null is passed to the factory as the attributes.
        component = (WatchScreenContent) WatchScreenContent.create(WatchScreenContent.class, this, null, new Object[0]);
    }

    public WatchScreenContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (WatchScreenContent) WatchScreenContent.create(WatchScreenContent.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object componentObject, Object attrs) {
        // No layout is inflated and no child is wired, so the cast result goes unused.
        WatchScreenContent c = (WatchScreenContent) componentObject;
    }

    @Override
    public void bind(Object componentObject) {
        WatchScreenContent c = (WatchScreenContent) componentObject;
        c.viewModel.onAttach();
        // Attaching orientation lets changes reach the section grids that bind to it.
        c.orientation.onAttach();
    }

    @Override
    public void unbind() {
        // unbind works on the field, while bind uses its argument.
        component.viewModel.onDetach();
        component.orientation.onDetach();
    }

    public Object getComponent() {
        return component;
    }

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

    public Parcelable onSaveInstanceState() {
        // The component wraps the pager's saved state; restore unwraps it before the pager sees
        // it.
        return component.saveState(super.onSaveInstanceState());
    }

    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after the pager's own attach has finished.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards visibility callbacks that arrive before the final component field is assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Only the component hears about the change; the pager's superclass handler is not called.
        component.notifyConfiguration(newConfig);
    }

    public void onDetachedFromWindow() {
        // The component pauses while the pager is still attached.
        component.pause();
        super.onDetachedFromWindow();
    }
}

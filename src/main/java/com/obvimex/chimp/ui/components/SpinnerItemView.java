/*
 * Wraps a SpinnerItem component in a LinearLayout and relays view events to it. Each constructor
 * creates the component. init inflates spinner_item and gives the component titleText and
 * subtitleText from the inflated children with ids label and arrow. Attach, detach, visibility,
 * configuration and state callbacks are handed to the component. The super-prefixed methods let
 * callers reach LinearLayout's own layout, measure and draw.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class SpinnerItemView extends LinearLayout implements IComponentView {

    /**
     * Set once in each constructor, after super(...) has returned.
     */
    public final SpinnerItem component;

    public SpinnerItemView(Context context) {
        super(context);
        // Without attributes, null is passed in place of attrs.
        component = (SpinnerItem) SpinnerItem.create(SpinnerItem.class, this, null, new Object[0]);
    }

    public SpinnerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SpinnerItem) SpinnerItem.create(SpinnerItem.class, this, attrs, new Object[0]);
    }

    public SpinnerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (SpinnerItem) SpinnerItem.create(SpinnerItem.class, this, attrs, new Object[0]);
    }

    public SpinnerItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = (SpinnerItem) SpinnerItem.create(SpinnerItem.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object c, Object attrs) {
        inflate(getContext(), R.layout.spinner_item, this);
        SpinnerItem component = (SpinnerItem) c;
        // Each child found by id must implement IComponentView and hold a VesselText, otherwise
        // the cast throws ClassCastException. A missing id gives null from findViewById and a
        // NullPointerException.
        component.titleText = (VesselText) ((IComponentView)findViewById(R.id.label)).getComponent();
        // subtitleText is taken from the child with id arrow.
        component.subtitleText = (VesselText) ((IComponentView)findViewById(R.id.arrow)).getComponent();
    }

    @Override
    public void bind(Object c) {
        SpinnerItem component = (SpinnerItem) c;
    }

    @Override
    public void unbind() {
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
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

    @Override
    public Parcelable onSaveInstanceState() {
        // The Parcelable saved is the component's wrapping of LinearLayout's own state.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The component consumes its share first; the remainder is restored by the superclass.
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Mirrors onDetachedFromWindow, where pause comes before the superclass detaches.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Covers a callback made inside the superclass constructor, when component is not yet
        // assigned.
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

/*
 * Android view that hosts FilterSortSpinners as a horizontal row of two spinner components.
 * Construction creates the component. init sets the orientation, inflates the row and stores the
 * filter and sort VMSpinner components on it; this must happen before a view model is bound, since
 * bindViewModel hands each spinner its options. bind and unbind attach and detach the view model
 * prop, and the rest forwards state, attachment, visibility and configuration to the component.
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

/**
 * Host view for FilterSortSpinners, a horizontal row; the layout must contain filter_spinner and sort_spinner, both component views.
 */
public class FilterSortSpinnersView extends LinearLayout implements IComponentView {

    public final FilterSortSpinners component;

    public Object getComponent() {
        return component;
    }

    public FilterSortSpinnersView(Context context) {
        super(context);
        component = (FilterSortSpinners) Component.create(FilterSortSpinners.class, this, null);
    }

    public FilterSortSpinnersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (FilterSortSpinners) Component.create(FilterSortSpinners.class, this, attrs);
    }

    public FilterSortSpinnersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (FilterSortSpinners) Component.create(FilterSortSpinners.class, this, attrs);
    }

    public FilterSortSpinnersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (FilterSortSpinners) Component.create(FilterSortSpinners.class, this, attrs);
    }

    public void init(Object target, Object extra) {
        // The orientation is set on this LinearLayout before the children are inflated into it.
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.filter_sort_spinners, this);

        FilterSortSpinners spinners = (FilterSortSpinners) target;
        // Both spinners must be component views; the cast to IComponentView throws if the layout
        // puts a plain view under either id.
        spinners.filterSpinner = (VMSpinner) ((IComponentView) findViewById(R.id.filter_spinner)).getComponent();
        spinners.sortSpinner = (VMSpinner) ((IComponentView) findViewById(R.id.sort_spinner)).getComponent();
    }

    /**
     * Only the view model prop is attached; FilterSortSpinners reacts to it by feeding each
     * spinner and binding the filter spinner's visibility.
     */
    public void bind(Object target) {
        ((FilterSortSpinners) target).viewModel.onAttach();
    }

    /**
     * Detaches the same prop that bind attached.
     */
    public void unbind() {
        component.viewModel.onDetach();
    }


    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the LinearLayout state on save, and restoreState must return that
        // inner state for super.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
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
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The component is still null if the LinearLayout constructor reports visibility first.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    /**
     * Pauses the component before the view leaves the window.
     */
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}

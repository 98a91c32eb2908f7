/*
 * Hosts a SpinnerItemDropdown component inside a RelativeLayout and passes the Android view
 * callbacks on to it. Each constructor builds the component from this view and its XML attributes.
 * init then inflates spinner_item_dropdown and gives the component the VesselText held by the
 * inflated label. Attach, detach, visibility, configuration and saved-state events are relayed to
 * the component. The super-prefixed methods and thisSetMeasuredDimension expose RelativeLayout's
 * own layout, measure and draw steps.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class SpinnerItemDropdownView extends RelativeLayout implements IComponentView {

    /**
     * Assigned right after the superclass constructor returns, so it is still null during that
     * call.
     */
    public final SpinnerItemDropdown component;

    public SpinnerItemDropdownView(Context context) {
        super(context);
        // A view built in code has no XML attributes, so null goes where the other constructors
        // pass attrs.
        component = (SpinnerItemDropdown) SpinnerItemDropdown.create(SpinnerItemDropdown.class, this, null, new Object[0]);
    }

    public SpinnerItemDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SpinnerItemDropdown) SpinnerItemDropdown.create(SpinnerItemDropdown.class, this, attrs, new Object[0]);
    }

    public SpinnerItemDropdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (SpinnerItemDropdown) SpinnerItemDropdown.create(SpinnerItemDropdown.class, this, attrs, new Object[0]);
    }

    public SpinnerItemDropdownView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = (SpinnerItemDropdown) SpinnerItemDropdown.create(SpinnerItemDropdown.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object c, Object attrs) {
        // The label lookup below needs this layout to contain a view with id label that implements
        // IComponentView. If that view is missing, the call gets null from findViewById; if it is
        // of another type, the cast fails.
        inflate(getContext(), R.layout.spinner_item_dropdown, this);
        SpinnerItemDropdown component = (SpinnerItemDropdown) c;
        component.label = (VesselText) ((IComponentView)findViewById(R.id.label)).getComponent();
    }

    @Override
    public void bind(Object c) {
        SpinnerItemDropdown component = (SpinnerItemDropdown) c;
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
        // The component wraps the superclass state, and the Parcelable it returns is what gets
        // saved.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Saving in reverse: the component unwraps its part first, and what it returns goes to the
        // superclass.
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume runs after the superclass attaches, while pause runs before it detaches, so the
        // component is active only while the view is attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The superclass constructor can trigger this callback before the final field is assigned;
        // the check skips that call.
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

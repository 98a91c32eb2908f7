/*
 * Hosts a RadioItemComponent in a LinearLayout and forwards view callbacks to it. The constructors
 * create the component with this view and the XML attributes. init inflates the radio item layout,
 * then gives the component two things: the radio glyph view, and the component behind the option
 * text view. bind and unbind toggle the value and selected props together. Attach, detach,
 * visibility, configuration and saved-state events are passed on.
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
import com.obvimex.chimp.ui.views.BisonTextView;

public class RadioItemComponentView extends LinearLayout implements IComponentView {

    /**
     * The item's type argument is not known here, so the constructors cast to a wildcard type.
     */
    public final RadioItemComponent<?> component;

    public RadioItemComponentView(Context context) {
        super(context);
        component = (RadioItemComponent<?>) RadioItemComponent.create(RadioItemComponent.class, this, null);
    }

    public RadioItemComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (RadioItemComponent<?>) RadioItemComponent.create(RadioItemComponent.class, this, attrs);
    }

    public RadioItemComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (RadioItemComponent<?>) RadioItemComponent.create(RadioItemComponent.class, this, attrs);
    }

    public RadioItemComponentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (RadioItemComponent<?>) RadioItemComponent.create(RadioItemComponent.class, this, attrs);
    }

    @Override
    public void init(Object rawComponent, Object extra) {
        // Inflating first is needed so the lookups below can find the radio and option children.
        inflate(getContext(), R.layout.radio_item_component, this);

        RadioItemComponent component = (RadioItemComponent) rawComponent;

        // The radio is used as a plain BisonTextView. The option is a component view, so its
        // component is taken through IComponentView, and a plain View at that id would throw
        // ClassCastException.
        component.radio = (BisonTextView) findViewById(R.id.radio);
        component.option = (VesselText) ((IComponentView) findViewById(R.id.option)).getComponent();
    }

    @Override
    public void bind(Object rawComponent) {
        RadioItemComponent component = (RadioItemComponent) rawComponent;
        // Both props feed subscriptions in RadioItemComponent; unbind releases the same pair.
        component.value.bind();
        component.selected.bind();
    }

    @Override
    public void unbind() {
        this.component.value.unbind();
        this.component.selected.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }




    /**
     * Public wrappers over protected View defaults, so the component can fall back to the standard
     * layout, measure and draw.
     */
    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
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
        // The superclass state is wrapped by saveState, and restoreState returns what the
        // superclass gets back.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after attachment completes.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Skips the forward if component has not been assigned yet.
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
        // Pausing happens before the superclass detaches, the reverse of the attach order.
        component.pause();
        super.onDetachedFromWindow();
    }
}

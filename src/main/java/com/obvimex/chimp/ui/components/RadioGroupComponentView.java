/*
 * Hosts a RadioGroupComponent in a LinearLayout and forwards view callbacks to it. No layout is
 * inflated. RadioGroupComponent adds one child row per entry when its values prop emits, so init
 * has no child views to look up. bind and unbind toggle only the values prop. Attach, detach,
 * visibility, configuration and state events go to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.component.IComponentView;

public class RadioGroupComponentView extends LinearLayout implements IComponentView {

    /**
     * The type argument is unknown here, so the constructors cast the result of create to the raw
     * type.
     */
    public final RadioGroupComponent<?> component;

    public RadioGroupComponentView(Context context) {
        super(context);
        component = (RadioGroupComponent) RadioGroupComponent.create(RadioGroupComponent.class, this, null);
    }

    public RadioGroupComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (RadioGroupComponent) RadioGroupComponent.create(RadioGroupComponent.class, this, attrs);
    }

    public RadioGroupComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (RadioGroupComponent) RadioGroupComponent.create(RadioGroupComponent.class, this, attrs);
    }

    public RadioGroupComponentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (RadioGroupComponent) RadioGroupComponent.create(RadioGroupComponent.class, this, attrs);
    }

    @Override
    public void init(Object rawComponent, Object extra) {

        RadioGroupComponent component = (RadioGroupComponent) rawComponent;
    }

    @Override
    public void bind(Object rawComponent) {
        RadioGroupComponent component = (RadioGroupComponent) rawComponent;
        // selectionSubject is a BehaviorSubject rather than a Prop, so values is the only prop to
        // bind or unbind.
        component.values.bind();
    }

    @Override
    public void unbind() {
        this.component.values.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }




    /**
     * Exposes protected View layout, measure and draw defaults, plus setMeasuredDimension, to the
     * component.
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
        // Superclass state goes through saveState and comes back out of restoreState before
        // reaching the superclass.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume follows attachment, and pause precedes detachment.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is final and assigned after super(...), so a call made before then would find
        // it null.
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

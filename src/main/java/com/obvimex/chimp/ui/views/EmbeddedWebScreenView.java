/*
 * A LinearLayout that creates its own EmbeddedWebScreen component in every constructor and
 * forwards the view lifecycle to it. Attaching resumes the component and detaching pauses it.
 * Saved instance state passes through the component, and visibility and configuration changes go
 * to the component as well. The superOn methods and thisSetMeasuredDimension expose the plain
 * LinearLayout behaviour, so the component can fall back on default layout, measuring and drawing.
 * Binding is split: init binds whatever controller it is given, while unbind always acts on this
 * view's own component.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.screens.EmbeddedWebScreen;

public class EmbeddedWebScreenView
        extends LinearLayout
        implements IComponentView
{
    public final EmbeddedWebScreen component;

    public EmbeddedWebScreenView(Context context) {
        super(context);
        component = (EmbeddedWebScreen) EmbeddedWebScreen.create(EmbeddedWebScreen.class, this, null);
    }

    public EmbeddedWebScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (EmbeddedWebScreen) EmbeddedWebScreen.create(EmbeddedWebScreen.class, this, attrs);
    }

    public EmbeddedWebScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (EmbeddedWebScreen) EmbeddedWebScreen.create(EmbeddedWebScreen.class, this, attrs);
    }

    public EmbeddedWebScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (EmbeddedWebScreen) EmbeddedWebScreen.create(EmbeddedWebScreen.class, this, attrs);
    }

    /**
     * Binds the viewBinding of the controller argument after casting it to EmbeddedWebScreen,
     * which need not be this view's component. The observable argument is ignored.
     */
    @Override
    public void init(Object controller, Object observable) {
        ((EmbeddedWebScreen) controller).viewBinding.bind();
    }

    @Override
    public void unbind() {
        component.viewBinding.unbind();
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
    public void superOnDraw(Canvas c) {
        super.onDraw(c);
    }

    @Override
    public void thisSetMeasuredDimension(int w, int h) {
        setMeasuredDimension(w, h);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state on save, and restore unwraps it in reverse
        // order, so restoreState must return the state that LinearLayout saved.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only after the superclass has finished attaching.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Null only when this runs before the constructor has assigned the field.
        if (component != null) {
            component.onVisibilityChanged(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Forwarded to the component alone.
        component.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses while the view is still attached, before the superclass detaches it.
        component.pause();
        super.onDetachedFromWindow();
    }
}

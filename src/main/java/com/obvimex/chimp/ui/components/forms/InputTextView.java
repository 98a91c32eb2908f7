/*
 * Wraps an InputText component in an edit-text view and routes its lifecycle to it. Each
 * constructor creates the component through InputText.create with this view and any attributes.
 * init reads four XML attributes into text props, and bind and unbind attach and detach those same
 * four props. Layout, measuring, drawing, saved state, window attach and detach, visibility and
 * configuration events go to the component, which uses the super-prefixed methods to reach the
 * base view's behaviour.
 */
package com.obvimex.chimp.ui.components.forms;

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
import com.obvimex.chimp.ui.views.VesselAppCompatEditText;

/**
 * View shell for InputText; all state lives in the component, and each constructor creates one
 * bound to this view with the given attributes.
 */
public class InputTextView extends VesselAppCompatEditText implements IComponentView {
    public final InputText component;

    public InputTextView(Context context) {
        super(context);
        // A null attribute set makes init skip its XML reading, so the props keep the values the
        // component gives them.
        component = (InputText) InputText.create(InputText.class, this, null);
    }

    public InputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (InputText) InputText.create(InputText.class, this, attrs);
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (InputText) InputText.create(InputText.class, this, attrs);
    }

    @Override
    public void init(Object componentObject, Object attrsObject) {
        final InputText self = (InputText)componentObject;
        final AttributeSet attrs = (AttributeSet)attrsObject;
        if (attrs != null) {
            // The mapping runs by position: bisonSize feeds lineSpacing, text feeds textProp, font
            // feeds fontProp and html feeds hintProp.
            final int[] styleable = new int[] {R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html};
            final int[] indices = new int[styleable.length];
            // obtainStyledAttributes needs ascending ids, so the array is sorted. As used below,
            // indices[k] gives where the attribute first listed at k now sits.
            ArrayHelper.sortWithIndices(styleable, indices);
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable);
            self.lineSpacing.readAttribute(typedArray, indices[0]);
            self.textProp.readAttribute(typedArray, indices[1]);
            self.fontProp.readAttribute(typedArray, indices[2]);
            self.hintProp.readAttribute(typedArray, indices[3]);
            // The TypedArray must be recycled after the last read.
            typedArray.recycle();
        }
    }

    /**
     * Attaches the same four props that init may have filled; unbind detaches each of them.
     */
    @Override
    public void bind(Object componentObject) {
        final InputText self = (InputText)componentObject;
        self.lineSpacing.onAttach();
        self.textProp.onAttach();
        self.fontProp.onAttach();
        self.hintProp.onAttach();
    }

    @Override
    public void unbind() {
        component.lineSpacing.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.hintProp.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * These super-prefixed methods let the component run the base view's layout, measure and draw
     * code directly.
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
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the base view's saved state; restoring unwraps it first and passes
        // the rest to super, so the two must stay in reverse order.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check covers a call made before the constructor has assigned component.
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
        // Pausing comes before super detaches the view, the reverse of onAttachedToWindow, which
        // resumes after super.
        component.pause();
        super.onDetachedFromWindow();
    }
}

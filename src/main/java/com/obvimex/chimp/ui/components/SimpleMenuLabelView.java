/*
 * Android view host for SimpleMenuLabel, an AppCompatTextView that creates its component in each
 * constructor. init copies four XML attributes (bisonSize, text, font, html) into the component's
 * matching props, and bind and unbind attach and detach those same four props. The remaining
 * overrides forward window, visibility, configuration and saved-state events to the component, or
 * expose the TextView's default layout, measure and draw.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class SimpleMenuLabelView extends AppCompatTextView implements IComponentView {

    public final SimpleMenuLabel component;

    public SimpleMenuLabelView(Context context) {
        super(context);
        component = (SimpleMenuLabel)SimpleMenuLabel.create(SimpleMenuLabel.class, this, null);
    }

    public SimpleMenuLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SimpleMenuLabel)SimpleMenuLabel.create(SimpleMenuLabel.class, this, attrs);
    }

    public SimpleMenuLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (SimpleMenuLabel)SimpleMenuLabel.create(SimpleMenuLabel.class, this, attrs);
    }

    @Override
    public void init(Object instance, Object attrs) {
        SimpleMenuLabel cmp = ((SimpleMenuLabel)instance);
        // Without XML attributes nothing is read, and the props keep their initial values.
        if (attrs != null) {
            AttributeSet attributeSet = ((AttributeSet)attrs);
            // intList holds the attribute ids in a fixed order; sortWithIndices fills intOrder,
            // and the reads below use intOrder[k] as the position in the sorted array of the k-th
            // id listed here.
            int[] intList = new int[4];
            int[] intOrder = new int[4];
            intList[0] = R.attr.bisonSize;
            intList[1] = android.R.attr.text;
            intList[2] = R.attr.font;
            intList[3] = R.attr.html;
            // obtainStyledAttributes indexes its result in the order of the array it receives, and
            // that array must be sorted ascending. For example, if text had the smallest id it
            // would move to slot 0, so intOrder[1] would have to be 0.
            ArrayHelper.sortWithIndices(intList, intOrder);
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, intList);
            cmp.sizeFactor.readAttribute(array, intOrder[0]);
            cmp.textProp.readAttribute(array, intOrder[1]);
            cmp.fontProp.readAttribute(array, intOrder[2]);
            cmp.htmlProp.readAttribute(array, intOrder[3]);
            // The TypedArray must be recycled once all four values are read.
            array.recycle();
        }
    }

    @Override
    public void bind(Object instance) {
        SimpleMenuLabel cmp = ((SimpleMenuLabel)instance);
        // Attach order matches the detach order in unbind; any prop added here needs a matching
        // onDetach there.
        cmp.sizeFactor.onAttach();
        cmp.textProp.onAttach();
        cmp.fontProp.onAttach();
        cmp.htmlProp.onAttach();
    }

    @Override
    public void unbind() {
        component.sizeFactor.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.htmlProp.onDetach();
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
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the TextView state, and restoreState must unwrap it before the
        // superclass restores its own part.
        Parcelable state = super.onSaveInstanceState();
        return component.saveState(state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        // Resume after attaching and pause before detaching, so the component runs only while the
        // view is in a window.
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards calls made before component is assigned, such as from the superclass constructor.
        if (component != null)
            component.notifyVisibility(visibility);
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

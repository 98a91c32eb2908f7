/*
 * Android view host for SimpleMenuLink, an AppCompatTextView that creates its component in each
 * constructor. It follows SimpleMenuLabelView in reading the four XML text attributes and
 * forwarding lifecycle and saved-state events, with two additions: the link prop is attached and
 * detached with the others, and onDraw is handed to the component so it can draw the activation
 * indicator.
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

public class SimpleMenuLinkView extends AppCompatTextView implements IComponentView {

    public final SimpleMenuLink component;

    public SimpleMenuLinkView(Context context) {
        super(context);
        component = (SimpleMenuLink)SimpleMenuLink.create(SimpleMenuLink.class, this, null);
    }

    public SimpleMenuLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (SimpleMenuLink)SimpleMenuLink.create(SimpleMenuLink.class, this, attrs);
    }

    public SimpleMenuLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (SimpleMenuLink)SimpleMenuLink.create(SimpleMenuLink.class, this, attrs);
    }

    @Override
    public void init(Object instance, Object attrs) {
        // Clears the will-not-draw flag so onDraw, which carries the indicator, is not skipped.
        setWillNotDraw(false);
        SimpleMenuLink cmp = ((SimpleMenuLink)instance);
        if (attrs != null) {
            AttributeSet attributeSet = ((AttributeSet)attrs);
            // link is not an XML attribute; it is only set from code.
            int[] intList = new int[4];
            int[] intOrder = new int[4];
            intList[0] = R.attr.bisonSize;
            intList[1] = android.R.attr.text;
            intList[2] = R.attr.font;
            intList[3] = R.attr.html;
            // Sorting is needed because obtainStyledAttributes requires ascending ids; if, for
            // example, font had the smallest id, intOrder[2] would be 0.
            ArrayHelper.sortWithIndices(intList, intOrder);
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, intList);
            cmp.sizeFactor.readAttribute(array, intOrder[0]);
            cmp.textProp.readAttribute(array, intOrder[1]);
            cmp.fontProp.readAttribute(array, intOrder[2]);
            cmp.htmlProp.readAttribute(array, intOrder[3]);
            // Recycled right after the four reads.
            array.recycle();
        }
    }

    @Override
    public void bind(Object instance) {
        SimpleMenuLink cmp = ((SimpleMenuLink)instance);
        cmp.sizeFactor.onAttach();
        cmp.textProp.onAttach();
        cmp.fontProp.onAttach();
        cmp.htmlProp.onAttach();
        // link is attached last here and detached last in unbind, after the inherited text props.
        cmp.link.onAttach();
    }

    @Override
    public void unbind() {
        component.sizeFactor.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.htmlProp.onDetach();
        component.link.onDetach();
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
    public void onDraw(Canvas canvas) {
        component.drawIndicator(canvas);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the TextView state, and restoreState unwraps it before the
        // superclass sees it.
        Parcelable state = super.onSaveInstanceState();
        return component.saveState(state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        // Resume follows the superclass attach and pause precedes the superclass detach.
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Covers visibility callbacks that arrive before component is assigned in the constructor.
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

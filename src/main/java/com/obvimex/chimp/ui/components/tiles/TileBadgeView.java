/*
 * Android text view that hosts a TileBadge component and passes its lifecycle on to it. Each
 * constructor creates the component for this view, init copies XML attributes into component
 * props, and bind and unbind attach and detach the props. Window, visibility, configuration and
 * saved-state events are forwarded, and the super-prefixed methods expose the TextView's own
 * layout, measure and draw code to the component.
 */
package com.obvimex.chimp.ui.components.tiles;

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

public class TileBadgeView extends AppCompatTextView implements IComponentView {
    public final TileBadge component;

    public TileBadgeView(Context context) {
        super(context);
        component = (TileBadge) TileBadge.create(TileBadge.class, this, null);
    }

    public TileBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (TileBadge) TileBadge.create(TileBadge.class, this, attrs);
    }

    public TileBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (TileBadge) TileBadge.create(TileBadge.class, this, attrs);
    }

    @Override
    public void init(Object c, Object attrs) {
        TileBadge component = (TileBadge)c;
        if (attrs != null) {
            // obtainStyledAttributes needs the attribute ids in ascending order, so the array is
            // sorted, and readAttr, filled by sortWithIndices, is used to find each attribute by
            // its slot in this original list.
            int[] styleable = {R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html};
            int[] readAttr = new int[styleable.length];

            ArrayHelper.sortWithIndices(styleable, readAttr);

            TypedArray a = getContext().obtainStyledAttributes((AttributeSet) attrs, styleable);
            // The slots map bisonSize to lineSpacing, text to textProp, font to fontProp and html
            // to hintProp.
            component.lineSpacing.readAttribute(a, readAttr[0]);
            component.textProp.readAttribute(a, readAttr[1]);
            component.fontProp.readAttribute(a, readAttr[2]);
            component.hintProp.readAttribute(a, readAttr[3]);
            // The TypedArray must be recycled once it has been read.
            a.recycle();
        }
    }

    @Override
    public void bind(Object c) {
        TileBadge component = (TileBadge)c;
        component.lineSpacing.onAttach();
        component.textProp.onAttach();
        component.fontProp.onAttach();
        component.hintProp.onAttach();
        // tileSize and item are attached here along with the text props, and unbind detaches the
        // same six props.
        component.tileSize.onAttach();
        component.item.onAttach();
    }

    @Override
    public void unbind() {
        component.lineSpacing.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.hintProp.onDetach();
        component.tileSize.onDetach();
        component.item.onDetach();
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
    public void thisSetMeasuredDimension(int w, int h) {
        this.setMeasuredDimension(w, h);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the TextView's state and, on restore, unwraps it before super sees
        // it, so saveState and restoreState must stay inverse.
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
        // component is final but is only assigned after super(...) returns, so a call made during
        // the TextView constructor would see it null.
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

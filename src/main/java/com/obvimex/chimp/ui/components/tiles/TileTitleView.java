/*
 * Hosts a TileTitle component inside an AppCompatTextView and passes the view's life cycle on to
 * it. Each constructor builds the component through TileTitle.create, handing over this view and
 * any XML attributes. init copies four attribute values into the component's properties, and bind
 * and unbind switch those properties, plus item and tileSize, on and off. The other overrides pass
 * save, restore, attach, detach, visibility and configuration events through. The super* methods
 * and thisSetMeasuredDimension let the component reach the TextView's own layout, measure, draw
 * and measured-size code.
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

public class TileTitleView extends AppCompatTextView implements IComponentView {
    /**
     * Assigned once in each constructor; unbind and the life cycle overrides below, except
     * onVisibilityChanged, use it without a null check.
     */
    public final TileTitle component;

    public TileTitleView(Context context) {
        super(context);
        this.component = (TileTitle) TileTitle.create(TileTitle.class, this, null, new Object[0]);
    }

    public TileTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = (TileTitle) TileTitle.create(TileTitle.class, this, attrs, new Object[0]);
    }

    public TileTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.component = (TileTitle) TileTitle.create(TileTitle.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object attrs) {
        TileTitle tile = (TileTitle) component;
        // Views built in code pass null attrs, so no attribute is read and the properties keep the
        // values the component already holds.
        if (attrs != null) {
            TypedArray a;
            AttributeSet attributeSet = (AttributeSet) attrs;
            int[] styleableRes = new int[4];
            int[] targetPropIndices = new int[4];
            // The four ids are listed in the same order the properties are read below: size, text,
            // font, then html.
            System.arraycopy(new int[]{R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html}, 0, styleableRes, 0, styleableRes.length);
            // obtainStyledAttributes expects the attribute ids in ascending order, so the array is
            // sorted here. targetPropIndices, filled by sortWithIndices, is then indexed by each
            // attribute's original position 0 to 3 to get the index that each readAttribute call
            // uses.
            ArrayHelper.sortWithIndices(styleableRes, targetPropIndices);
            a = getContext().obtainStyledAttributes(attributeSet, styleableRes);
            tile.bisonSizeProp.readAttribute(a, targetPropIndices[0]);
            tile.textProp.readAttribute(a, targetPropIndices[1]);
            tile.fontProp.readAttribute(a, targetPropIndices[2]);
            tile.htmlProp.readAttribute(a, targetPropIndices[3]);
            // Returns the TypedArray to the system pool; it must not be read after this.
            a.recycle();
        }
    }

    @Override
    public void bind(Object component) {
        TileTitle tile = (TileTitle) component;
        tile.bisonSizeProp.bind();
        tile.textProp.bind();
        tile.fontProp.bind();
        tile.htmlProp.bind();
        tile.item.bind();
        tile.tileSize.bind();
    }

    @Override
    public void unbind() {
        this.component.bisonSizeProp.unbind();
        this.component.textProp.unbind();
        this.component.fontProp.unbind();
        this.component.htmlProp.unbind();
        this.component.item.unbind();
        this.component.tileSize.unbind();
    }

    @Override
    public Object getComponent() {
        return this.component;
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
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the TextView's saved state so that its own values are stored with
        // it; restore unwraps it and hands the inner state back to super.
        return this.component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(this.component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after super has attached the view, and onDetachedFromWindow
        // pauses it before super detaches, so the pause and resume pair brackets the attached
        // period.
        this.component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // May be called from the super constructor before component is assigned
        if (this.component != null) {
            this.component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        this.component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        this.component.pause();
        super.onDetachedFromWindow();
    }
}

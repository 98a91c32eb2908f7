/*
 * Hosts a TilePlayButton in an Android Button and ties it to the view lifecycle. Each constructor
 * creates the component with this view and any XML attributes. init copies four styled attributes
 * into the component's props, and bind and unbind attach and detach five props. The window,
 * visibility, configuration and saved-state callbacks are forwarded to the component. Nothing is
 * inflated, because the button itself is the view.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class TilePlayButtonView extends Button implements IComponentView {

    public final  TilePlayButton component;

    public TilePlayButtonView(final Context context) {
        super(context);
        this.component = (TilePlayButton) TilePlayButton.create(TilePlayButton.class, this, null, new Object[0]);
    }

    public TilePlayButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.component = (TilePlayButton) TilePlayButton.create(TilePlayButton.class, this, attrs, new Object[0]);
    }

    public TilePlayButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.component = (TilePlayButton) TilePlayButton.create(TilePlayButton.class, this, attrs, new Object[0]);
    }

    public TilePlayButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = (TilePlayButton) TilePlayButton.create(TilePlayButton.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(final Object target, final Object attributes) {
        final TilePlayButton tilePlayButton = (TilePlayButton) target;
        // With no AttributeSet, as from the one-argument constructor, nothing is read and the
        // props keep their current values.
        if (attributes != null) {
            final AttributeSet attrs = (AttributeSet) attributes;
            // obtainStyledAttributes expects the requested ids in ascending order, so the ids are
            // sorted in place. indices is afterwards read by each attribute's original position,
            // so indices[0] finds bisonSize wherever sorting moved it.
            final int[] attrIds = new int[4];
            final int[] indices = new int[4];
            attrIds[0] = R.attr.bisonSize;
            attrIds[1] = android.R.attr.text;
            attrIds[2] = R.attr.font;
            attrIds[3] = R.attr.html;
            ArrayHelper.sortWithIndices(attrIds, indices);
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attrs, attrIds);
            // Each prop reads the TypedArray slot where its own attribute ended up after sorting,
            // so adding an attribute means extending both arrays and adding a read.
            tilePlayButton.lineSpacing.readAttribute(obtainStyledAttributes, indices[0]);
            tilePlayButton.textProp.readAttribute(obtainStyledAttributes, indices[1]);
            tilePlayButton.fontProp.readAttribute(obtainStyledAttributes, indices[2]);
            tilePlayButton.hintProp.readAttribute(obtainStyledAttributes, indices[3]);
            // The TypedArray is recycled only after all four reads, and it must not be used once
            // recycled.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void bind(final Object target) {
        final TilePlayButton tilePlayButton = (TilePlayButton) target;
        // The four props filled from attributes are attached first and tileSize last. unbind
        // detaches them in the same order.
        tilePlayButton.lineSpacing.onAttach();
        tilePlayButton.textProp.onAttach();
        tilePlayButton.fontProp.onAttach();
        tilePlayButton.hintProp.onAttach();
        // tileSize is not read from XML, so it starts from the component's own default.
        tilePlayButton.tileSize.onAttach();
    }

    @Override
    public void unbind() {
        this.component.lineSpacing.onDetach();
        this.component.textProp.onDetach();
        this.component.fontProp.onDetach();
        this.component.hintProp.onDetach();
        this.component.tileSize.onDetach();
    }

    @Override
    public  Object getComponent() {
        return this.component;
    }

    @Override
    public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(final int measuredWidth, final int measuredHeight) {
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state when saving. On restore, it is given the whole
        // parcelable, and its result is passed to the superclass, so the two sides must match.
        return this.component.saveState(super.onSaveInstanceState());
    }

    public void onRestoreInstanceState(final Parcelable parcelable) {
        super.onRestoreInstanceState(this.component.restoreState(parcelable));
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after the superclass has finished attaching.
        this.component.resume();
    }

    protected void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards against a visibility callback that arrives while component is still unassigned,
        // which can only happen before the constructor's assignment.
        if (this.component != null) {
            this.component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(final Configuration configuration) {
        this.component.notifyConfiguration(configuration);
    }

    public void onDetachedFromWindow() {
        // The component is paused before the superclass detaches, which reverses the order used on
        // attach.
        this.component.pause();
        super.onDetachedFromWindow();
    }
}

/*
 * Hosts an InputLabel component inside a text view and passes the view's callbacks to it. The
 * constructors create the component, passing null attributes when none are given. init reads four
 * XML attributes into the component's text props, and bind and unbind attach and detach the same
 * four. Attach, detach, visibility, configuration and saved state are relayed to the component,
 * and the superOn… methods and thisSetMeasuredDimension let it call back into the text view's own
 * drawing and sizing.
 */
package com.obvimex.chimp.ui.components.forms;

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

public class InputLabelView extends AppCompatTextView implements IComponentView {
    /**
     * The field is assigned only after the superclass constructor, so callbacks made from that
     * constructor see null.
     */
    public final InputLabel component;

    public InputLabelView(Context context) {
        super(context);
        component = (InputLabel) InputLabel.create(InputLabel.class, this, null);
    }

    public InputLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (InputLabel) InputLabel.create(InputLabel.class, this, attrs);
    }

    public InputLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (InputLabel) InputLabel.create(InputLabel.class, this, attrs);
    }

    @Override
    public void init(Object componentObject, Object attrsObject) {
        final InputLabel self = (InputLabel)componentObject;
        final AttributeSet attrs = (AttributeSet)attrsObject;
        if (attrs != null) {
            // obtainStyledAttributes needs attribute ids in ascending order, so the array is
            // sorted in place. indices[i] keeps the sorted slot of the attribute originally at i,
            // and each prop below reads from that slot.
            final int[] styleable = new int[] {R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html};
            final int[] indices = new int[styleable.length];
            ArrayHelper.sortWithIndices(styleable, indices);
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable);
            self.lineSpacing.readAttribute(typedArray, indices[0]);
            self.textProp.readAttribute(typedArray, indices[1]);
            self.fontProp.readAttribute(typedArray, indices[2]);
            self.hintProp.readAttribute(typedArray, indices[3]);
            typedArray.recycle();
        }
    }

    @Override
    public void bind(Object componentObject) {
        final InputLabel self = (InputLabel)componentObject;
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

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout can only be called from inside this subclass, so the component reaches
        // the default through this wrapper.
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
        // The component wraps the superclass state here. On restore it unwraps the state first and
        // hands the inner state to super.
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
        // This guards the period before component is assigned.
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
        // The pause comes before the superclass detach, the reverse of attach, where resume
        // follows it.
        component.pause();
        super.onDetachedFromWindow();
    }
}

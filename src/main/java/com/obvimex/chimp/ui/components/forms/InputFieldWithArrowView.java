/*
 * Hosts an InputFieldWithArrow component in a LinearLayout filled from the shared
 * input_field_with_arrow layout. init inflates that layout, wires the label and arrow child
 * components into the component and reads four XML attributes. bind and unbind attach and detach
 * those props plus selected. Measuring and layout are handed to the component, which can reach the
 * LinearLayout defaults through the superOn… methods and thisSetMeasuredDimension. Attach, detach,
 * visibility, configuration and saved state are relayed to the component.
 */
package com.obvimex.chimp.ui.components.forms;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselText;

public class InputFieldWithArrowView extends LinearLayout implements IComponentView {
    /**
     * The field is final, so it is null while the LinearLayout constructor runs, and
     * onVisibilityChanged checks for that.
     */
    public final InputFieldWithArrow component;

    public InputFieldWithArrowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (InputFieldWithArrow) InputFieldWithArrow.create(InputFieldWithArrow.class, this, attrs);
    }

    public InputFieldWithArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (InputFieldWithArrow) InputFieldWithArrow.create(InputFieldWithArrow.class, this, attrs);
    }

    public InputFieldWithArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (InputFieldWithArrow) InputFieldWithArrow.create(InputFieldWithArrow.class, this, attrs);
    }

    public InputFieldWithArrowView(Context context) {
        super(context);
        component = (InputFieldWithArrow) InputFieldWithArrow.create(InputFieldWithArrow.class, this, null);
    }

    @Override
    public void init(Object componentObject, Object attrsObject) {
        // Inflation must come first so that findViewById below can find the label and arrow
        // children.
        inflate(getContext(), R.layout.input_field_with_arrow, this);
        final InputFieldWithArrow self = (InputFieldWithArrow)componentObject;
        // Both children must implement IComponentView and hold VesselText components, or the casts
        // fail. InputFieldWithArrow.onInit and onBind dereference label, so it has to be set
        // before those hooks run.
        self.label = (VesselText) ((IComponentView) findViewById(R.id.label)).getComponent();
        self.arrow = (VesselText) ((IComponentView) findViewById(R.id.arrow)).getComponent();
        final AttributeSet attrs = (AttributeSet)attrsObject;
        if (attrs != null) {
            // The array is sorted ascending in place for obtainStyledAttributes. indices[i] then
            // gives the TypedArray position of the attribute listed at position i here, and each
            // prop below finds its value that way.
            final int[] styleable = new int[] {R.attr.direction, R.attr.maxWidth, R.attr.maxHeight, R.attr.rightAlignLabel};
            final int[] indices = new int[styleable.length];
            ArrayHelper.sortWithIndices(styleable, indices);
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable);
            self.direction.readAttribute(typedArray, indices[0]);
            self.maxWidth.readAttribute(typedArray, indices[1]);
            self.maxHeight.readAttribute(typedArray, indices[2]);
            self.rightAlignLabel.readAttribute(typedArray, indices[3]);
            typedArray.recycle();
        }
    }

    @Override
    public void bind(Object componentObject) {
        final InputFieldWithArrow self = (InputFieldWithArrow)componentObject;
        self.direction.onAttach();
        self.maxWidth.onAttach();
        self.maxHeight.onAttach();
        self.rightAlignLabel.onAttach();
        // selected has no XML attribute but is still attached here and detached in unbind, and the
        // two lists must stay in step.
        self.selected.onAttach();
    }

    @Override
    public void unbind() {
        component.direction.onDetach();
        component.maxWidth.onDetach();
        component.maxHeight.onDetach();
        component.rightAlignLabel.onDetach();
        component.selected.onDetach();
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
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // LinearLayout's own layout is bypassed here, and its default runs only if the component
        // calls superOnLayout.
        component.layoutChildren(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring is handled the same way. The component must end by recording a size through
        // thisSetMeasuredDimension or superOnMeasure, because Android requires that from
        // onMeasure.
        component.measureWithLimits(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // State is wrapped after the superclass saves it and unwrapped before the superclass
        // restores it.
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

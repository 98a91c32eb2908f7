/*
 * Hosts an InputGender component in a LinearLayout built from the same input_field_with_arrow
 * layout as InputFieldWithArrowView. init inflates that layout, hands the label and arrow child
 * components to the component and reads six XML attributes. The last two of these are hint, for
 * labelText, and choicePrompt, for prompt. bind and unbind attach and detach nine props, including
 * selected, selectedOption and options, which have no attribute. Measurement and layout go to the
 * component, and lifecycle, visibility, configuration and saved state are relayed to it.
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

public class InputGenderView extends LinearLayout implements IComponentView {
    /**
     * The field stays null until the LinearLayout constructor returns, which is why
     * onVisibilityChanged checks it.
     */
    public final InputGender component;

    public InputGenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (InputGender) InputGender.create(InputGender.class, this, attrs);
    }

    public InputGenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (InputGender) InputGender.create(InputGender.class, this, attrs);
    }

    public InputGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (InputGender) InputGender.create(InputGender.class, this, attrs);
    }

    public InputGenderView(Context context) {
        super(context);
        component = (InputGender) InputGender.create(InputGender.class, this, null);
    }

    @Override
    public void init(Object componentObject, Object attrsObject) {
        // Inflation must come before the findViewById calls, which need the inflated children.
        inflate(getContext(), R.layout.input_field_with_arrow, this);
        final InputGender self = (InputGender)componentObject;
        // The casts require the label and arrow children to be IComponentView views that hold
        // VesselText components.
        self.label = (VesselText) ((IComponentView) findViewById(R.id.label)).getComponent();
        self.arrow = (VesselText) ((IComponentView) findViewById(R.id.arrow)).getComponent();
        final AttributeSet attrs = (AttributeSet)attrsObject;
        if (attrs != null) {
            // The ids are sorted in place before obtainStyledAttributes, which needs them
            // ascending. Each read below uses indices[i], the sorted position of the attribute at
            // position i, so hint reaches labelText and choicePrompt reaches prompt.
            final int[] styleable = new int[] {R.attr.direction, R.attr.maxWidth, R.attr.maxHeight, R.attr.rightAlignLabel, R.attr.hint, R.attr.choicePrompt};
            final int[] indices = new int[styleable.length];
            ArrayHelper.sortWithIndices(styleable, indices);
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable);
            self.direction.readAttribute(typedArray, indices[0]);
            self.maxWidth.readAttribute(typedArray, indices[1]);
            self.maxHeight.readAttribute(typedArray, indices[2]);
            self.rightAlignLabel.readAttribute(typedArray, indices[3]);
            // The values read here for labelText and prompt are replaced if InputGender.onInit
            // runs later, because that method sets both unconditionally.
            self.labelText.readAttribute(typedArray, indices[4]);
            self.prompt.readAttribute(typedArray, indices[5]);
            typedArray.recycle();
        }
    }

    @Override
    public void bind(Object componentObject) {
        final InputGender self = (InputGender)componentObject;
        self.direction.onAttach();
        self.maxWidth.onAttach();
        self.maxHeight.onAttach();
        self.rightAlignLabel.onAttach();
        self.selected.onAttach();
        self.labelText.onAttach();
        self.prompt.onAttach();
        // selectedOption and options get no XML value but still take part in attach and detach, so
        // this list and the one in unbind must match.
        self.selectedOption.onAttach();
        self.options.onAttach();
    }

    @Override
    public void unbind() {
        component.direction.onDetach();
        component.maxWidth.onDetach();
        component.maxHeight.onDetach();
        component.rightAlignLabel.onDetach();
        component.selected.onDetach();
        component.labelText.onDetach();
        component.prompt.onDetach();
        component.selectedOption.onDetach();
        component.options.onDetach();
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
        // Layout is left to the component, and LinearLayout's default runs only through
        // superOnLayout.
        component.layoutChildren(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The component must record a measured size through thisSetMeasuredDimension or
        // superOnMeasure, as Android requires from onMeasure.
        component.measureWithLimits(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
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
        // The pause comes before the superclass detach, mirroring the resume that follows the
        // superclass attach.
        component.pause();
        super.onDetachedFromWindow();
    }
}

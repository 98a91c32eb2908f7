/*
 * Connects a VesselText component to an AppCompatTextView. Each constructor creates the component,
 * and attach, detach, configuration, visibility and save or restore callbacks are forwarded to it.
 * init maps four XML attributes onto the component's text props, and bind and unbind attach and
 * detach those props. The super* methods reach the TextView's own draw, layout and measure for
 * callers that hold only IComponentView.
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

public class VesselTextView extends AppCompatTextView
    implements IComponentView
{
    public final VesselText component;

    public VesselTextView(Context context)
    {
        super(context);
        // null is passed because a view built from code alone has no attribute set.
        component = (VesselText)VesselText.create(VesselText.class, this, null, new Object[0]);
    }

    public VesselTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (VesselText)VesselText.create(VesselText.class, this, attrs, new Object[0]);
    }

    public VesselTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        component = (VesselText)VesselText.create(VesselText.class, this, attrs, new Object[0]);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resumes after the superclass attach; onDetachedFromWindow pauses before the superclass
        // detach, so the pair brackets the window attachment.
        component.resume();
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration)
    {
        component.notifyConfiguration(configuration);
    }

    @Override
    public void onDetachedFromWindow()
    {
        component.pause();
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable)
    {
        super.onRestoreInstanceState(component.restoreState(parcelable));
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // The component receives the TextView's own saved state and returns the parcel that is
        // saved; onRestoreInstanceState passes it back through restoreState.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Skipped while component is unassigned, which is the case if the superclass constructor
        // triggers this callback.
        if (component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    public void bind(Object obj)
    {
        VesselText vesselText = (VesselText)obj;
        // Attaches the four props that init fills from XML; unbind detaches them in the same
        // order.
        vesselText.lineSpacing.onAttach();
        vesselText.textProp.onAttach();
        vesselText.fontProp.onAttach();
        vesselText.hintProp.onAttach();
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    @Override
    public void init(Object obj, Object attrs)
    {
        VesselText vesselText = (VesselText)obj;
        // Without an attribute set nothing is read, and no TypedArray is obtained.
        if (attrs != null)
        {
            AttributeSet attributeSet = (AttributeSet)attrs;
            int styleable[] = new int[4];
            int indices[] = new int[4];
            styleable[0] = R.attr.bisonSize;
            styleable[1] = android.R.attr.text;
            styleable[2] = R.attr.font;
            styleable[3] = R.attr.html;
            // Sorting meets obtainStyledAttributes' need for ascending ids; indices is then read
            // in listing order, so indices[1] is used as the TypedArray position for the text
            // attribute.
            ArrayHelper.sortWithIndices(styleable, indices);
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, styleable);
            // bisonSize goes to lineSpacing and html to hintProp, the same pairing
            // VesselEditTextView uses.
            vesselText.lineSpacing.readAttribute(typedArray, indices[0]);
            vesselText.textProp.readAttribute(typedArray, indices[1]);
            vesselText.fontProp.readAttribute(typedArray, indices[2]);
            vesselText.hintProp.readAttribute(typedArray, indices[3]);
            // Returns the TypedArray for reuse; it must not be read after this call.
            typedArray.recycle();
        }
    }

    @Override
    public void superOnDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height)
    {
        setMeasuredDimension(width, height);
    }

    @Override
    public void unbind()
    {
        component.lineSpacing.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.hintProp.onDetach();
    }
}

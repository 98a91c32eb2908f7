/*
 * Binds a VesselEditText component to a VesselAppCompatEditText view. Every constructor creates
 * the component, and attach, detach, configuration, visibility and saved-state callbacks are
 * forwarded to it. init reads four XML attributes into the component's lineSpacing, textProp,
 * fontProp and hintProp, and bind and unbind attach and detach those same four props. The super*
 * methods let callers holding only IComponentView reach the EditText's own draw, layout and
 * measure.
 */
package com.obvimex.chimp.ui.components;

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

public class VesselEditTextView extends VesselAppCompatEditText
    implements IComponentView
{
    public final VesselEditText component;

    public VesselEditTextView(Context context)
    {
        super(context);
        // The one-argument constructor has no attribute set, so it passes null to create.
        component = (VesselEditText)VesselEditText.create(VesselEditText.class, this, null, new Object[0]);
    }

    public VesselEditTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (VesselEditText)VesselEditText.create(VesselEditText.class, this, attrs, new Object[0]);
    }

    public VesselEditTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        component = (VesselEditText)VesselEditText.create(VesselEditText.class, this, attrs, new Object[0]);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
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
        // Pauses the component before the superclass detaches, the reverse of the attach order
        // above.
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
        // The component receives the EditText's own saved state and returns the parcel that is
        // actually saved; restore sends it back through restoreState.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // component is still null if this runs during the superclass constructor, because the
        // field is assigned only after super returns.
        if (component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    public void bind(Object obj)
    {
        VesselEditText editText = (VesselEditText)obj;
        // Attaches the same four props that unbind detaches; adding a prop means updating bind,
        // unbind and init together.
        editText.lineSpacing.onAttach();
        editText.textProp.onAttach();
        editText.fontProp.onAttach();
        editText.hintProp.onAttach();
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    @Override
    public void init(Object obj, Object attrs)
    {
        VesselEditText editText = (VesselEditText)obj;
        // With no attribute set nothing is read, and no TypedArray is obtained.
        if (attrs != null)
        {
            AttributeSet attributeSet = (AttributeSet)attrs;
            int styleable[] = new int[4];
            int indices[] = new int[4];
            styleable[0] = R.attr.bisonSize;
            styleable[1] = android.R.attr.text;
            styleable[2] = R.attr.font;
            styleable[3] = R.attr.html;
            // obtainStyledAttributes expects attribute ids in ascending order, so the array is
            // sorted first; indices is then read in listing order to find each attribute's slot in
            // the TypedArray.
            ArrayHelper.sortWithIndices(styleable, indices);
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, styleable);
            // Entries pair by list position: bisonSize feeds lineSpacing, text feeds textProp,
            // font feeds fontProp and html feeds hintProp.
            editText.lineSpacing.readAttribute(typedArray, indices[0]);
            editText.textProp.readAttribute(typedArray, indices[1]);
            editText.fontProp.readAttribute(typedArray, indices[2]);
            editText.hintProp.readAttribute(typedArray, indices[3]);
            // Recycles the TypedArray once all four reads are done; it must not be read
            // afterwards.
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
        // Detaches the props in the same order bind attaches them.
        component.lineSpacing.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.hintProp.onDetach();
    }
}

/*
 * Hosts a VesselSpinner component inside an Android Spinner. Each of the seven constructors
 * creates the component, and window attach and detach, configuration, visibility and saved-state
 * callbacks are forwarded to it. bind attaches the component's items, itemLabel and selectedItem
 * props, unbind detaches the same three, and init reads no attributes. The super* methods pass
 * draw, layout and measure to the Spinner implementation for callers that hold only
 * IComponentView.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;

import com.obvimex.chimp.core.component.IComponentView;

public class VesselSpinnerView extends Spinner
    implements IComponentView
{
    /**
     * Typed with a wildcard because the view cannot know the item type; the constructors cast the
     * raw result of create.
     */
    public final VesselSpinner<?> component;

    public VesselSpinnerView(Context context)
    {
        super(context);
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, null, new Object[0]);
    }

    public VesselSpinnerView(Context context, int mode)
    {
        super(context, mode);
        // The mode constructors pass the Spinner display mode only to the superclass; the
        // component is created the same way as in the other constructors.
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, null, new Object[0]);
    }

    public VesselSpinnerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, attrs, new Object[0]);
    }

    public VesselSpinnerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, attrs, new Object[0]);
    }

    public VesselSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int mode)
    {
        super(context, attrs, defStyleAttr, mode);
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, attrs, new Object[0]);
    }

    public VesselSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode)
    {
        super(context, attrs, defStyleAttr, defStyleRes, mode);
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, attrs, new Object[0]);
    }

    public VesselSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode, Resources.Theme theme)
    {
        super(context, attrs, defStyleAttr, defStyleRes, mode, theme);
        component = (VesselSpinner)VesselSpinner.create(VesselSpinner.class, this, attrs, new Object[0]);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resumes after Spinner's own attach work, the reverse of onDetachedFromWindow, which
        // pauses before the superclass detaches.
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
        // restoreState takes the parcel that saveState produced and returns the part handed to
        // Spinner, so the two calls must stay paired.
        super.onRestoreInstanceState(component.restoreState(parcelable));
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Needed because a callback made during Spinner's constructor arrives before the component
        // field is assigned.
        if (component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    public void bind(Object obj)
    {
        // Raw cast, since bind receives an untyped object; the three props attached here are
        // detached in unbind in the same order.
        VesselSpinner vesselSpinner = (VesselSpinner)obj;
        vesselSpinner.items.onAttach();
        vesselSpinner.itemLabel.onAttach();
        vesselSpinner.selectedItem.onAttach();
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    @Override
    public void init(Object obj, Object attrs)
    {
        VesselSpinner vesselSpinner = (VesselSpinner)obj;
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
        // Detaches the props that bind attached; a prop added to VesselSpinner needs a line in
        // both methods.
        component.items.onDetach();
        component.itemLabel.onDetach();
        component.selectedItem.onDetach();
    }
}

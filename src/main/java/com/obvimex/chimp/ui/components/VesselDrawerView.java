/*
 * Hosts a VesselDrawer component inside a DrawerLayout and forwards the view's lifecycle to it:
 * window attach and detach resume and pause it, configuration and visibility changes are passed
 * on, and saved state is routed through it. init inflates the drawer layout and hands the nested
 * SideMenu to the component. The super* methods expose the DrawerLayout implementations through
 * IComponentView.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class VesselDrawerView extends DrawerLayout implements IComponentView
{
    public final VesselDrawer component;

    public VesselDrawerView(Context context)
    {
        super(context);
        // Every constructor creates the component after super returns, passing the attribute set,
        // or null when there is none.
        component = (VesselDrawer)VesselDrawer.create(VesselDrawer.class, this, null, new Object[0]);
    }

    public VesselDrawerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (VesselDrawer)VesselDrawer.create(VesselDrawer.class, this, attrs, new Object[0]);
    }

    public VesselDrawerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        component = (VesselDrawer)VesselDrawer.create(VesselDrawer.class, this, attrs, new Object[0]);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Resumes after the superclass has attached, while onDetachedFromWindow pauses before the
        // superclass detaches, so the two bracket the window attachment.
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
        // restoreState takes the parcel that saveState produced and returns what the DrawerLayout
        // restores, so the two calls must stay paired.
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
        // Guards against a visibility callback made while the super constructor is still running,
        // before component has been assigned.
        if (component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    public void bind(Object obj)
    {
        VesselDrawer vesselDrawer = (VesselDrawer)obj;
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    @Override
    public void init(Object obj, Object attrs)
    {
        // Inflates vessel_drawer with this view as root, then takes the menu child's component as
        // the drawer's sideMenu; VesselDrawer.onBind dereferences it, so this must run before
        // binding.
        inflate(getContext(), R.layout.vessel_drawer, this);
        ((VesselDrawer)obj).sideMenu = (SideMenu)((IComponentView)findViewById(R.id.menu)).getComponent();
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
    }
}

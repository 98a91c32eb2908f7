/*
 * Hosts a CudaBackground component inside a RelativeLayout and forwards the view's lifecycle to
 * it. Each constructor builds the component through Component.create, passing this view and any
 * XML attributes. init then inflates the cuda_background layout and wires the media element,
 * caption and overlay child components into it. bind and unbind attach and detach the cuda and
 * allow-video props. Layout and measure go to the component, which can reach the plain superclass
 * behaviour through the superOn* and thisSetMeasuredDimension hooks.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CudaBackgroundView
        extends android.widget.RelativeLayout
        implements IComponentView
{
    /**
     * Assigned in every constructor and never reassigned, but null while the superclass
     * constructor is still running.
     */
    public final CudaBackground component;

    public CudaBackgroundView(Context context)
    {
        super(context);
        // Code-built views have no attribute set, so null is passed.
        component = (CudaBackground) Component.create(CudaBackground.class, this, null);
    }

    public CudaBackgroundView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (CudaBackground) Component.create(CudaBackground.class, this, attrs);
    }

    public CudaBackgroundView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        component = (CudaBackground) Component.create(CudaBackground.class, this, attrs);
    }

    public CudaBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (CudaBackground) Component.create(CudaBackground.class, this, attrs);
    }

    @Override
    public void init(Object componentObject, Object viewObject)
    {
        // Inflation has to come first, because the findViewById calls below return null until the
        // layout's children are added to this view.
        inflate(getContext(), R.layout.cuda_background, this);

        CudaBackground viewComponent = (CudaBackground) componentObject;

        // Each child under these ids must implement IComponentView; a plain view there makes the
        // cast throw ClassCastException.
        viewComponent.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
        viewComponent.caption = (VesselText) ((IComponentView) findViewById(R.id.label)).getComponent();
        viewComponent.overlayImage = (AssetImage) ((IComponentView) findViewById(R.id.overlay)).getComponent();
    }

    @Override
    public void bind(Object componentObject)
    {
        CudaBackground viewComponent = (CudaBackground) componentObject;
        // bind attaches through the passed object, while unbind detaches through the field, so the
        // two match only when bind receives this view's own component.
        viewComponent.cudaProp.onAttach();
        viewComponent.allowVideoProp.onAttach();
    }

    @Override
    public void unbind()
    {
        component.cudaProp.onDetach();
        component.allowVideoProp.onDetach();
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b)
    {
        // Gives the component a way to run RelativeLayout's own layout, since onLayout below is
        // redirected to the component.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height)
    {
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Layout is handed entirely to the component; RelativeLayout positions the children only
        // if the component calls superOnLayout.
        component.layoutChildren(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The component must end with superOnMeasure or thisSetMeasuredDimension, because Android
        // requires every onMeasure to set a measured size.
        component.measureContent(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // The component wraps the superclass state, and restore unwraps it before handing the
        // remainder back, so the two methods must agree on the format.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // resume runs after the superclass attach and pause runs before the superclass detach, so
        // the component is active only while the view is attached.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);

        // Guards the period when the superclass constructor may trigger this callback before the
        // component field is assigned.
        if (component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow()
    {
        component.pause();
        super.onDetachedFromWindow();
    }
}

/*
 * Wraps a CudaForeground component in a FrameLayout and hands it the view lifecycle. The
 * constructors create the component through Component.create, init inflates the cuda_foreground
 * layout, and bind and unbind attach and detach only the cuda prop. Unlike CudaBackgroundView,
 * layout and measure are not redirected: FrameLayout keeps its own onLayout and onMeasure. The
 * superOn* hooks still let the component call the superclass directly. Attach, detach, visibility,
 * configuration and saved state are forwarded as in CudaBackgroundView.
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

public class CudaForegroundView
        extends android.widget.FrameLayout
        implements IComponentView
{
    /**
     * Assigned only after the superclass constructor returns.
     */
    public final CudaForeground component;

    public CudaForegroundView(Context context)
    {
        super(context);
        component = (CudaForeground) Component.create(CudaForeground.class, this, null);
    }

    public CudaForegroundView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        component = (CudaForeground) Component.create(CudaForeground.class, this, attrs);
    }

    public CudaForegroundView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        component = (CudaForeground) Component.create(CudaForeground.class, this, attrs);
    }

    public CudaForegroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (CudaForeground) Component.create(CudaForeground.class, this, attrs);
    }

    @Override
    public void init(Object componentObject, Object viewObject)
    {
        // No child components are wired into CudaForeground after this inflation.
        inflate(getContext(), R.layout.cuda_foreground, this);

        CudaForeground viewComponent = (CudaForeground) componentObject;

    }

    @Override
    public void bind(Object componentObject)
    {
        CudaForeground viewComponent = (CudaForeground) componentObject;
        // cudaProp is the only prop attached here and the only one detached in unbind.
        viewComponent.cudaProp.onAttach();
    }

    @Override
    public void unbind()
    {
        component.cudaProp.onDetach();
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b)
    {
        // Runs only if the component calls it; onLayout is not overridden here, so FrameLayout
        // already lays out the children itself.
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
    public Parcelable onSaveInstanceState()
    {
        // The component wraps FrameLayout's state here and unwraps it on restore before
        // FrameLayout sees it.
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
        // The component is resumed after the superclass attach and paused before the superclass
        // detach.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);

        // component is still null if the superclass constructor triggers this callback, since the
        // field is set only after super returns.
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

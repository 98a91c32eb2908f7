/*
 * Hosts a CastDisplay component in a RelativeLayout and passes lifecycle calls on to it. init
 * inflates the cast display layout and gives the component its five children. The background image
 * is the component of a nested component view. bind and unbind drive the component's view model,
 * attach and detach become resume and pause, and saved state passes through the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CastDisplayView extends RelativeLayout implements IComponentView
{
	public CastDisplayView(Context context)
	{
		super(context);
		// This constructor passes null attrs to the component factory.
		component = (CastDisplay)CastDisplay.create(CastDisplay.class, this, null, new Object[0]);
	}

	public CastDisplayView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		component = (CastDisplay)CastDisplay.create(CastDisplay.class, this, attrs, new Object[0]);
	}

	public CastDisplayView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		component = (CastDisplay)CastDisplay.create(CastDisplay.class, this, attrs, new Object[0]);
	}

	public CastDisplayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		component = (CastDisplay)CastDisplay.create(CastDisplay.class, this, attrs, new Object[0]);
	}

	public void init(Object type, Object obj)
	{
		// The children are added to this layout before they are looked up by id.
		inflate(getContext(), R.layout.cast_display, this);
		((CastDisplay)type).backgroundImage = ((MediaElement)((IComponentView)findViewById(R.id.background_image)).getComponent());
		((CastDisplay)type).deviceName = ((TextView)findViewById(R.id.device_name));
		((CastDisplay)type).castPlayButton = ((TextView)findViewById(R.id.cast_play_button));
		((CastDisplay)type).castStatus = ((LinearLayout)findViewById(R.id.cast_status));
		((CastDisplay)type).spinner = ((ProgressBar)findViewById(R.id.spinner));
	}

	/**
	 * Binds the given template's view model. unbind uses this view's own component instead.
	 */
	public void bind(Object template)
	{
		((CastDisplay)template).viewModel.bind();
	}

	public void unbind()
	{
		component.viewModel.unbind();
	}

	public Object getComponent()
	{
		return component;
	}

	public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// These wrappers let the component reach RelativeLayout's protected layout, measure and
		// draw logic.
		super.onLayout(changed, left, top, right, bottom);
	}

	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void superOnDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	public void thisSetMeasuredDimension(int width, int height)
	{
		// Exposes the protected setMeasuredDimension for component-driven measuring.
		setMeasuredDimension(width, height);
	}

	public Parcelable onSaveInstanceState()
	{
		// The component wraps the layout's state and returns what is actually saved.
		return component.saveState(super.onSaveInstanceState());
	}

	public void onRestoreInstanceState(Parcelable parcelable)
	{
		// The component unwraps its part first, so super receives only its own state.
		parcelable = component.restoreState(parcelable);
		super.onRestoreInstanceState(parcelable);
	}

	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Resume runs after the view is attached.
		component.resume();
	}

	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		// Guards against a call that comes before the final component field is set in the
		// constructor.
		if(component != null)
		{
			component.notifyVisibility(visibility);
		}
	}

	protected void onConfigurationChanged(Configuration newConfig)
	{
		component.notifyConfiguration(newConfig);
	}

	public void onDetachedFromWindow()
	{
		// Pause runs while the view is still attached.
		component.pause();
		super.onDetachedFromWindow();
	}

	public final CastDisplay component;
}

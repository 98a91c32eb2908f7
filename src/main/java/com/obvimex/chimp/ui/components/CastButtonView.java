/*
 * Hosts a CastButton component in a FrameLayout and passes the view lifecycle on to it. Each
 * constructor creates the component. init inflates the cast button layout and gives the component
 * its MediaRouteButton. bind and unbind manage no state here, attach and detach become resume and
 * pause, and the component wraps saved state.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CastButtonView extends FrameLayout implements IComponentView
{
	public CastButtonView(Context context)
	{
		super(context);
		// This constructor passes null attrs. The other constructors pass their attributes on.
		component = (CastButton)CastButton.create(CastButton.class, this, null, new Object[0]);
	}

	public CastButtonView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		component = (CastButton)CastButton.create(CastButton.class, this, attrs, new Object[0]);
	}

	public CastButtonView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		component = (CastButton)CastButton.create(CastButton.class, this, attrs, new Object[0]);
	}

	public CastButtonView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		component = (CastButton)CastButton.create(CastButton.class, this, attrs, new Object[0]);
	}

	public void init(Object type, Object obj)
	{
		// The inflated children are added to this frame before the button is looked up by id.
		inflate(getContext(), R.layout.cast_button, this);
		((CastButton)type).routeButton = ((MediaRouteButton)findViewById(R.id.btn));
	}

	public void bind(Object template)
	{
		// Only casts the template. Nothing is bound or attached.
		CastButton button = (CastButton)template;
	}

	public void unbind()
	{
	}

	public Object getComponent()
	{
		return component;
	}

	public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// These wrappers let the component reach FrameLayout's protected layout, measure and draw
		// logic.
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
		setMeasuredDimension(width, height);
	}

	public Parcelable onSaveInstanceState()
	{
		// The component wraps the frame's state and returns what is actually saved.
		return component.saveState(super.onSaveInstanceState());
	}

	public void onRestoreInstanceState(Parcelable parcelable)
	{
		// Unwrapping happens before super, so super gets back the state it produced.
		parcelable = component.restoreState(parcelable);
		super.onRestoreInstanceState(parcelable);
	}

	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The component resumes only after the view is attached.
		component.resume();
	}

	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		// Guards against a call that comes before the final component field is assigned in the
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
		// The component pauses while the view is still attached, before super detaches it.
		component.pause();
		super.onDetachedFromWindow();
	}

	public final CastButton component;
}

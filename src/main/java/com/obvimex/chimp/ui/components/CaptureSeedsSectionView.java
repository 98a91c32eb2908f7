/*
 * Hosts a CaptureSeedsSection component inside a FrameLayout and passes the Android view lifecycle
 * on to it. Each constructor creates the component. init inflates the layout and gives the
 * component the scroll container child's component. bind and unbind start and stop the view model
 * and the two state objects together. Window attach and detach become resume and pause, and saved
 * state goes through the component so it can wrap the frame's own state.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CaptureSeedsSectionView extends FrameLayout implements IComponentView
{
	public CaptureSeedsSectionView(Context context)
	{
		super(context);
		// This constructor has no attributes, so the component factory gets null attrs. The other
		// constructors pass theirs on.
		component = (CaptureSeedsSection)CaptureSeedsSection.create(CaptureSeedsSection.class, this, null, new Object[0]);
	}

	public CaptureSeedsSectionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		component = (CaptureSeedsSection)CaptureSeedsSection.create(CaptureSeedsSection.class, this, attrs, new Object[0]);
	}

	public CaptureSeedsSectionView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		component = (CaptureSeedsSection)CaptureSeedsSection.create(CaptureSeedsSection.class, this, attrs, new Object[0]);
	}

	public CaptureSeedsSectionView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		component = (CaptureSeedsSection)CaptureSeedsSection.create(CaptureSeedsSection.class, this, attrs, new Object[0]);
	}

	public void init(Object type, Object obj)
	{
		// inflate adds the layout's children to this frame, so the findViewById call below
		// searches among them.
		inflate(getContext(), R.layout.capture_seeds_section, this);
		((CaptureSeedsSection)type).scrollContainer = ((ScrollContainer)((IComponentView)findViewById(R.id.scroll_container)).getComponent());
	}

	public void bind(Object template)
	{
		CaptureSeedsSection section = (CaptureSeedsSection)template;
		// The view model is bound first and then both states are attached. unbind undoes the same
		// three steps in the same order.
		section.viewModel.bind();
		section.videoAllowedState.attach();
		section.fetchableState.attach();
	}

	public void unbind()
	{
		// Uses this view's own component field rather than a passed template, then detaches both
		// states as bind attached them.
		component.viewModel.unbind();
		component.videoAllowedState.detach();
		component.fetchableState.detach();
	}

	public Object getComponent()
	{
		return component;
	}

	/**
	 * Lets the component fall back on FrameLayout's protected layout, measure and draw from
	 * outside the view.
	 */
	public void superOnLayout(boolean changed, int left, int top, int right, int bottom)
	{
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
		// Exposes the protected setMeasuredDimension so component-driven measuring can report its
		// size.
		setMeasuredDimension(width, height);
	}

	public Parcelable onSaveInstanceState()
	{
		// The component receives the frame's saved state and returns the Parcelable that is
		// actually saved.
		return component.saveState(super.onSaveInstanceState());
	}

	public void onRestoreInstanceState(Parcelable parcelable)
	{
		// The component unwraps its own part first, because super expects only the state shape it
		// produced itself.
		parcelable = component.restoreState(parcelable);
		super.onRestoreInstanceState(parcelable);
	}

	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Resume runs after super so the view is already attached when the component restarts.
		component.resume();
	}

	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		// Guards against a call that comes before the final field is set, since it is assigned
		// only after the super constructor returns.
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
		// Pause runs before super so the component stops while the view is still attached.
		component.pause();
		super.onDetachedFromWindow();
	}

	public final CaptureSeedsSection component;
}

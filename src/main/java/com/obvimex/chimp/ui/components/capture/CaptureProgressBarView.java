/*
 * Hosts a CaptureProgressBar component inside a DeterminateProgressBar view and forwards the
 * view's lifecycle to it. Each constructor creates the component through Component.create, passing
 * this view and its XML attributes. Measuring and layout are handed to the component, which
 * reaches the parent's own behaviour through the superOn methods and thisSetMeasuredDimension.
 * bind attaches the max, progress and progressDrawable props and unbind detaches the same three.
 * Window attach resumes the component and detach pauses it.
 */
package com.obvimex.chimp.ui.components.capture;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.DeterminateProgressBar;

public class CaptureProgressBarView extends DeterminateProgressBar implements IComponentView {
	/**
	 * Assigned in every constructor right after the parent constructor returns, so it is null only
	 * while that parent constructor runs.
	 */
	public final CaptureProgressBar component;
	public CaptureProgressBarView(final Context context) {
		super(context);
		this.component = Component.create(CaptureProgressBar.class, this, null);
	}
	public CaptureProgressBarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.component = Component.create(CaptureProgressBar.class, this, attrs);
	}
	public CaptureProgressBarView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.component = Component.create(CaptureProgressBar.class, this, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CaptureProgressBarView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.component = Component.create(CaptureProgressBar.class, this, attrs);
	}

	@Override
	public void init(final Object component, final Object savedState) {
		final CaptureProgressBar castedComponent = (CaptureProgressBar) component;
	}

	@Override
	public void bind(final Object component) {
		final CaptureProgressBar castedComponent = (CaptureProgressBar) component;
		// The three props attached here are the ones unbind detaches, so a prop added to one list
		// has to be added to the other.
		castedComponent.max.onAttach();
		castedComponent.progress.onAttach();
		castedComponent.progressDrawable.onAttach();
	}

	@Override
	public void unbind() {
		this.component.max.onDetach();
		this.component.progress.onDetach();
		this.component.progressDrawable.onDetach();
	}

	@Override
	public Object getComponent() {
		return this.component;
	}

	/**
	 * onLayout below is routed to the component, so the component calls this to get the parent's
	 * layout; calling onLayout instead would come straight back to the component.
	 */
	@Override
	public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void superOnDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * setMeasuredDimension is protected, so this public wrapper is how the component's
	 * measureChildren records the size that every onMeasure must set.
	 */
	@Override
	public void thisSetMeasuredDimension(final int width, final int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		this.component.layoutChildren(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		this.component.measureChildren(widthMeasureSpec, heightMeasureSpec);
	}


	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// The component wraps the parent's state here, and onRestoreInstanceState undoes that wrap
		// before the parent sees the state.
		return this.component.saveState(superState);
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		super.onRestoreInstanceState(this.component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.component.resume();
	}

	@Override
	protected void onVisibilityChanged(final View changedView, final int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		// The check covers visibility callbacks made from inside the parent constructor, before
		// the component field is assigned.
		if (this.component != null) {
			this.component.notifyVisibility(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		this.component.notifyConfiguration(newConfig);
	}

	@Override
	public void onDetachedFromWindow() {
		// Pausing before the parent detaches mirrors onAttachedToWindow, which resumes only after
		// the parent has attached.
		this.component.pause();
		super.onDetachedFromWindow();
	}

}

/*
 * Hosts a CaptureStepProgressBar component inside a DeterminateProgressBar and forwards measuring,
 * layout, drawing, state saving and the window lifecycle to it. Each constructor builds the
 * component via Component.create with this view and its attributes. bind attaches the max,
 * progress, progressDrawable and stepSizes props, and unbind detaches the same four. Drawing goes
 * through the component's drawStepDividers, which paints the bar and then the step lines.
 * superOnDraw and the other super methods give the component the parent's own behaviour.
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

public class CaptureStepProgressBarView extends DeterminateProgressBar implements IComponentView {
	public final CaptureStepProgressBar component;
	public CaptureStepProgressBarView(final Context context) {
		super(context);
		this.component = Component.create(CaptureStepProgressBar.class, this, null);
	}
	public CaptureStepProgressBarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.component = Component.create(CaptureStepProgressBar.class, this, attrs);
	}
	public CaptureStepProgressBarView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.component = Component.create(CaptureStepProgressBar.class, this, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CaptureStepProgressBarView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.component = Component.create(CaptureStepProgressBar.class, this, attrs);
	}

	@Override
	public void init(final Object component, final Object savedState) {
		// Clears the will-not-draw flag so Android calls onDraw, which is where the step dividers
		// are painted.
		setWillNotDraw(false);
		final CaptureStepProgressBar castedComponent = (CaptureStepProgressBar) component;
	}

	@Override
	public void bind(final Object component) {
		final CaptureStepProgressBar castedComponent = (CaptureStepProgressBar) component;
		castedComponent.max.onAttach();
		castedComponent.progress.onAttach();
		castedComponent.progressDrawable.onAttach();
		// stepSizes is attached alongside the three bar props; unbind detaches the same four, so
		// both lists must change together.
		castedComponent.stepSizes.onAttach();
	}

	@Override
	public void unbind() {
		this.component.max.onDetach();
		this.component.progress.onDetach();
		this.component.progressDrawable.onDetach();
		this.component.stepSizes.onDetach();
	}

	@Override
	public Object getComponent() {
		return this.component;
	}

	@Override
	public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * onDraw is routed to the component, so this is the component's way to the parent's drawing
	 * without looping back into onDraw.
	 */
	@Override
	public void superOnDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}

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
	public void onDraw(final Canvas canvas) {
		// Replaces the parent's drawing entirely; the bar itself still appears because
		// drawStepDividers calls drawSuper before drawing the lines.
		this.component.drawStepDividers(canvas);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// The component wraps the parent's state here and unwraps it in onRestoreInstanceState
		// before the parent restores.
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

		// Guards against callbacks that arrive during the parent constructor, before the final
		// component field is set.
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
		// Pauses before the parent detaches, which reverses the attach order.
		this.component.pause();
		super.onDetachedFromWindow();
	}

}

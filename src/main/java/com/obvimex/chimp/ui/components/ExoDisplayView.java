/*
 * FrameLayout host for an ExoDisplay component. Every constructor creates the component through
 * ExoDisplay.create, passing this view and any XML attributes, and the view forwards lifecycle,
 * saved state and visibility events to it. init binds the component's videoSource, wantsPlayback
 * and loaded properties, and unbind releases the same three. The super-prefixed methods let the
 * component reach FrameLayout's own layout, measure and draw logic.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimpgen_api.IComponentView;

public class ExoDisplayView extends FrameLayout implements IComponentView {

	public final ExoDisplay component;

	public ExoDisplayView (final Context context) {
		super(context);
		component = ExoDisplay.create(ExoDisplay.class, this, null, new Object[]{});
	}

	public ExoDisplayView (final Context context, final AttributeSet attrs) {
		super(context, attrs);
		component = ExoDisplay.create(ExoDisplay.class, this, attrs, new Object[]{});
	}

	public ExoDisplayView (final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		component = ExoDisplay.create(ExoDisplay.class, this, attrs, new Object[]{});
	}

	public ExoDisplayView (final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		component = ExoDisplay.create(ExoDisplay.class, this, attrs, new Object[]{});
	}

	@Override
	public void init (final Object c, final Object attrs) {
		// Works on the object passed in, not the field, so it does not depend on the field already
		// being assigned.
		final ExoDisplay component = (ExoDisplay)c;
		component.videoSource.bind();
		component.wantsPlayback.bind();
		component.loaded.bind();
	}

	@Override
	public void unbind () {
		component.videoSource.unbind();
		component.wantsPlayback.unbind();
		component.loaded.unbind();
	}

	@Override
	public Object getComponent () {
		return this.component;
	}

	@Override
	public void superOnLayout (final boolean changed, final int l, final int t, final int r, final int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void superOnMeasure (final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void superOnDraw (final Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void thisSetMeasuredDimension (final int measuredWidth, final int measuredHeight) {
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	public Parcelable onSaveInstanceState () {
		// The component wraps the frame's saved state, and restore unwraps it first before handing
		// the frame its own part.
		return component.onSaveInstanceState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState (final Parcelable state) {
		super.onRestoreInstanceState(component.onRestoreInstanceState(state));
	}

	@Override
	public void onAttachedToWindow () {
		super.onAttachedToWindow();
		component.onAttachedToWindow();
	}

	@Override
	protected void onVisibilityChanged (final View changedView, final int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// component is final but still null until the constructor finishes, and the superclass
		// constructor can already trigger this callback.
		if (component != null) {
			component.onVisibilityChanged(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged (final Configuration newConfig) {
		// The frame's own onConfigurationChanged is not called; only the component handles the
		// change.
		component.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDetachedFromWindow () {
		// The component is told first, while the view is still attached, and the frame detaches
		// after it, the reverse of the attach order.
		component.onDetachedFromWindow();
		super.onDetachedFromWindow();
	}
}

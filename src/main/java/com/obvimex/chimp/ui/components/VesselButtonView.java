/*
 * AppCompatButton that hosts a VesselButton component and relays framework callbacks to it.
 * Constructors create the component through VesselButton.create. init reads seven styled
 * attributes into its props, and bind and unbind attach or detach those same props. onLayout and
 * onMeasure are routed to the component. The component can reach the button's own implementations
 * through superOnLayout, superOnMeasure and thisSetMeasuredDimension.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class VesselButtonView extends AppCompatButton implements IComponentView {
	/**
	 * Set only after the superclass constructor returns, so callbacks made from within super(...)
	 * see null.
	 */
	public final VesselButton component;

	public VesselButtonView(Context context) {
		super(context);
		component = VesselButton.create(VesselButton.class, this, null);
	}

	public VesselButtonView(Context context,
						AttributeSet attrs) {
		super(context, attrs);
		component = VesselButton.create(VesselButton.class, this, attrs);
	}

	public VesselButtonView(Context context,
						AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = VesselButton.create(VesselButton.class, this, attrs);
	}

	@Override
	public void init(final Object component, final Object attrs) {
		final VesselButton button = (VesselButton) component;
		if (attrs != null) {

			// values[k] becomes the TypedArray index of the k-th id in this list once
			// sortWithIndices orders the ids for obtainStyledAttributes. Adding an attribute means
			// growing values and adding a readAttribute call at the matching k.
			final int[] attributes = { R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html, R.attr.buttonColor, R.attr.buttonColorList, android.R.attr.maxWidth };
			final int[] values = new int[7];
			ArrayHelper.sortWithIndices(attributes, values);

			TypedArray array = getContext().obtainStyledAttributes((AttributeSet) attrs, attributes);
			button.lineSpacing.readAttribute(array, values[0]);
			button.textProp.readAttribute(array, values[1]);
			button.fontProp.readAttribute(array, values[2]);
			button.hintProp.readAttribute(array, values[3]);
			button.backgroundColor.readAttribute(array, values[4]);
			button.backgroundColorList.readAttribute(array, values[5]);
			button.maxWidth.readAttribute(array, values[6]);
			// The TypedArray must not be read after recycle.
			array.recycle();
		}
	}

	@Override
	public void bind(final Object component) {
		final VesselButton button = (VesselButton) component;
		// The seven props attached here are the ones read in init and detached in unbind.
		button.lineSpacing.onAttach();
		button.textProp.onAttach();
		button.fontProp.onAttach();
		button.hintProp.onAttach();
		button.backgroundColor.onAttach();
		button.backgroundColorList.onAttach();
		button.maxWidth.onAttach();
	}

	@Override
	public void unbind() {
		component.lineSpacing.onDetach();
		component.textProp.onDetach();
		component.fontProp.onDetach();
		component.hintProp.onDetach();
		component.backgroundColor.onDetach();
		component.backgroundColorList.onDetach();
		component.maxWidth.onDetach();
	}

	@Override
	public Object getComponent() {
		return component;
	}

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

	@Override
	public void thisSetMeasuredDimension(final int x, final int y) {
		setMeasuredDimension(x, y);
	}

	@Override
	public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		// Layout goes through the component instead of straight to AppCompatButton;
		// VesselButton.layout in turn calls layoutSuper.
		component.layout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Measuring goes through VesselButton.measure, so maxWidth can cap the width before the
		// button's own measuring runs.
		component.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The component wraps the state on save, and restore unwraps it before passing it to
		// super.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// resume follows super on attach, and pause precedes super on detach.
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(final View changedView, final int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (component != null)
			component.notifyVisibility(visibility);
	}

	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		component.notifyConfiguration(newConfig);
	}

	@Override
	public void onDetachedFromWindow() {
		component.pause();
		super.onDetachedFromWindow();
	}
}

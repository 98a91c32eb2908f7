/*
 * Android Spinner widget that hosts a VMSpinner component and relays framework callbacks to it.
 * Every constructor creates the component through VMSpinner.create, passing XML attributes when
 * present. init reads font and hint from those attributes, and bind and unbind attach or detach
 * the view model and each prop. Window attach and detach, visibility, configuration and
 * state-saving callbacks are forwarded. The superOn* methods and thisSetMeasuredDimension expose
 * the Spinner's own layout, measure, draw and sizing steps to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class VMSpinnerView extends Spinner implements IComponentView {
	/**
	 * Assigned only after the superclass constructor returns, so it is null during any callback
	 * made from inside super(...).
	 */
	public final VMSpinner<?> component;

	public VMSpinnerView(Context context) {
		super(context);
		// With null attrs, init skips attribute reading.
		component = VMSpinner.create(VMSpinner.class, this, null);
	}

	public VMSpinnerView(Context context, int mode) {
		super(context, mode);
		component = VMSpinner.create(VMSpinner.class, this, null);
	}

	public VMSpinnerView(Context context,
						AttributeSet attrs) {
		super(context, attrs);
		component = VMSpinner.create(VMSpinner.class, this, attrs);
	}

	public VMSpinnerView(Context context,
						AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = VMSpinner.create(VMSpinner.class, this, attrs);
	}

	public VMSpinnerView(Context context,
	                     AttributeSet attrs, int defStyle, int mode) {
		super(context, attrs, defStyle, mode);
		component = VMSpinner.create(VMSpinner.class, this, attrs);
	}

	public VMSpinnerView(Context context,
	                     AttributeSet attrs, int defStyle, int defStyleRes, int mode) {
		super(context, attrs, defStyle, defStyleRes, mode);
		component = VMSpinner.create(VMSpinner.class, this, attrs);
	}

	public VMSpinnerView(Context context,
	                     AttributeSet attrs, int defStyle, int defStyleRes, int mode, Resources.Theme popupTheme) {
		super(context, attrs, defStyle, defStyleRes, mode, popupTheme);
		component = VMSpinner.create(VMSpinner.class, this, attrs);
	}

	@Override
	public void init(final Object component, final Object attrs) {
		final VMSpinner spinner = (VMSpinner) component;
		if (attrs != null) {

			// values[k] is used below as the TypedArray index of the k-th attribute listed here,
			// after sortWithIndices orders the ids for obtainStyledAttributes.
			final int[] attributes = { R.attr.font, R.attr.hint };
			final int[] values = new int[2];
			ArrayHelper.sortWithIndices(attributes, values);

			TypedArray array = getContext().obtainStyledAttributes((AttributeSet) attrs, attributes);
			spinner.font.readAttribute(array, values[0]);
			spinner.hint.readAttribute(array, values[1]);
			// recycle returns the TypedArray to the framework, so it must not be read afterwards.
			array.recycle();
		}
	}

	@Override
	public void bind(final Object component) {
		final VMSpinner spinner = (VMSpinner) component;
		// bind and unbind touch the same six members in the same order; a new prop has to be added
		// to both.
		spinner.viewModel.onAttach();
		spinner.font.onAttach();
		spinner.hint.onAttach();
		spinner.itemBinder.onAttach();
		spinner.placeholderBinder.onAttach();
		spinner.dropdownBinder.onAttach();
	}

	@Override
	public void unbind() {
		component.viewModel.onDetach();
		component.font.onDetach();
		component.hint.onDetach();
		component.itemBinder.onDetach();
		component.placeholderBinder.onDetach();
		component.dropdownBinder.onDetach();
	}

	@Override
	public Object getComponent() {
		return component;
	}

	@Override
	public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		// Gives the component access to Spinner's own onLayout, which is otherwise protected.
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
	public Parcelable onSaveInstanceState() {
		// The component wraps the Spinner's saved state, and restore unwraps it before passing it
		// to super, so the two must stay symmetric.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// resume runs after super so the view is already attached; pause in onDetachedFromWindow
		// runs before super, mirroring this.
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

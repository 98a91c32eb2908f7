/*
 * Hosts a CaptureMuteButton component in an AppCompatButton. It reads seven XML attributes into
 * the component's properties and hands the view's lifecycle to it. Unlike a plain host, it also
 * passes onLayout and onMeasure to the component, which reaches the base button logic through the
 * superOn hooks. bind and unbind toggle the same seven properties.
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

public class CaptureMuteButtonView extends AppCompatButton implements IComponentView {
	/**
	 * Assigned in each constructor from create's result; the code-only constructor passes null
	 * attributes.
	 */
	public final CaptureMuteButton component;

	public CaptureMuteButtonView(Context context) {
		super(context);
		Object component = CaptureMuteButton.create(CaptureMuteButton.class, this, null);
		this.component = (CaptureMuteButton) component;

	}
	public CaptureMuteButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Object component = CaptureMuteButton.create(CaptureMuteButton.class, this, attrs);
		this.component = (CaptureMuteButton) component;

	}
	public CaptureMuteButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Object component = CaptureMuteButton.create(CaptureMuteButton.class, this, attrs);
		this.component = (CaptureMuteButton) component;

	}

	/**
	 * With null attrs, as in the code-only constructor, nothing is read and every property keeps
	 * its default. The component argument is used because the field is set only after create
	 * returns.
	 */
	public void init(Object component, Object attrs) {
		final CaptureMuteButton typedComponent = (CaptureMuteButton) component;
		if (attrs != null) {
			// propIds and indices must stay the same length, and each position k must match the
			// property read with indices[k] below.
			int[] propIds = new int[7];
			int[] indices = new int[7];

			propIds[0] = R.attr.bisonSize;
			propIds[1] = android.R.attr.text;
			propIds[2] = R.attr.font;
			propIds[3] = R.attr.html;
			propIds[4] = R.attr.buttonColor;
			propIds[5] = R.attr.buttonColorList;
			propIds[6] = android.R.attr.maxWidth;

			// fills indices with the position of each attribute in the styled array
			ArrayHelper.sortWithIndices(propIds, indices);

			// obtainStyledAttributes expects attribute ids in ascending order, which is why
			// propIds was sorted. Each property reads from indices[k], the sorted position of the
			// k-th original attribute; if text had the smallest id, indices[1] would be 0.
			TypedArray array = getContext().obtainStyledAttributes((AttributeSet)attrs, propIds);

			typedComponent.sizeProp.readAttribute(array, indices[0]);

			typedComponent.textProp.readAttribute(array, indices[1]);
			typedComponent.fontProp.readAttribute(array, indices[2]);
			typedComponent.htmlProp.readAttribute(array, indices[3]);

			typedComponent.backgroundColor.readAttribute(array, indices[4]);
			typedComponent.backgroundColorList.readAttribute(array, indices[5]);
			typedComponent.maxWidth.readAttribute(array, indices[6]);

			// Returns the TypedArray to the framework pool, so it must not be read after this
			// call.
			array.recycle();
		}

	}

	public void bind(Object component) {
		final CaptureMuteButton typedComponent = (CaptureMuteButton) component;

		// Binds the same seven properties that init reads; unbind releases them in the same order.
		typedComponent.sizeProp.onBind();

		typedComponent.textProp.onBind();
		typedComponent.fontProp.onBind();
		typedComponent.htmlProp.onBind();

		typedComponent.backgroundColor.onBind();
		typedComponent.backgroundColorList.onBind();
		typedComponent.maxWidth.onBind();
	}

	public void unbind() {
		this.component.sizeProp.onUnbind();

		this.component.textProp.onUnbind();
		this.component.fontProp.onUnbind();
		this.component.htmlProp.onUnbind();

		this.component.backgroundColor.onUnbind();
		this.component.backgroundColorList.onUnbind();
		this.component.maxWidth.onUnbind();

	}

	public Object getComponent() {
		return component;
	}

	/**
	 * Let the component call the base AppCompatButton layout, measure and draw code, which the
	 * overrides below otherwise bypass.
	 */
	public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	public void superOnDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	public void thisSetMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// The base layout runs only if the component calls superOnLayout.
		component.layout(changed, l, t, r, b);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Android requires a measured size to be set here, so component.measure must end in
		// superOnMeasure or thisSetMeasuredDimension.
		component.measure(widthMeasureSpec, heightMeasureSpec);
	}

	public Parcelable onSaveInstanceState() {
		// The superclass receives what restoreState returns, so it must unwrap the state saved
		// here.
		return component.saveState(super.onSaveInstanceState());
	}
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		component.resume();
	};
		
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// component is null if this fires while the superclass constructor is still running,
		// before the field is assigned.
		if (component != null) {
			component.notifyVisibility(visibility);
		}
	};
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		component.notifyConfiguration(newConfig);
	};

	@Override
	public void onDetachedFromWindow() {
		// Pauses before the base detach work, the reverse of the attach order.
		component.pause();
		super.onDetachedFromWindow();
	}

}

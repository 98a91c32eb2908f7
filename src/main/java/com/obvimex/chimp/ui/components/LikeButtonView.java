/*
 * RelativeLayout host for a LikeButton component. It creates the component the same way from each
 * constructor and forwards lifecycle, saved state and visibility to it. When XML attributes exist,
 * init reads three styled attributes into iconSize, countSize and containerWidth, then binds those
 * along with liked. unbind releases the same four properties.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class LikeButtonView extends RelativeLayout implements IComponentView {

	public final LikeButton component;

	public LikeButtonView (final Context context) {
		super(context);
		component = LikeButton.create(LikeButton.class, this, null, new Object[]{});
	}

	public LikeButtonView (final Context context, final AttributeSet attrs) {
		super(context, attrs);
		component = LikeButton.create(LikeButton.class, this, attrs, new Object[]{});
	}

	public LikeButtonView (final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		component = LikeButton.create(LikeButton.class, this, attrs, new Object[]{});
	}

	public LikeButtonView (final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		component = LikeButton.create(LikeButton.class, this, attrs, new Object[]{});
	}

	@Override
	public void init (final Object c, final Object attrs) {
		final LikeButton component = (LikeButton)c;
		if (attrs != null) {
			// The indices 0, 1 and 2 used below follow this array's order, so countOffset at index
			// 2 feeds containerWidth.
			final TypedArray style = getContext().obtainStyledAttributes((AttributeSet)attrs,
					new int[]{R.attr.iconSize, R.attr.countSize, R.attr.countOffset});
			component.iconSize.readAttribute(style, 0);
			component.countSize.readAttribute(style, 1);
			component.containerWidth.readAttribute(style, 2);
			// Recycling returns the TypedArray to the framework's pool, and it must not be read
			// afterwards.
			style.recycle();
		}
		// Binding comes after the attribute reads, so properties start from the XML values;
		// without attributes they keep the values they already hold.
		component.liked.bind();
		component.iconSize.bind();
		component.countSize.bind();
		component.containerWidth.bind();
	}

	@Override
	public void unbind () {
		component.liked.unbind();
		component.iconSize.unbind();
		component.countSize.unbind();
		component.containerWidth.unbind();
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
		// The component wraps the layout's saved state, and restore unwraps it first before
		// passing the rest to the layout.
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
		// Null until the constructor finishes, yet the superclass constructor can already trigger
		// this callback.
		if (component != null) {
			component.onVisibilityChanged(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged (final Configuration newConfig) {
		// Only the component sees configuration changes; the layout's own handler is not invoked.
		component.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDetachedFromWindow () {
		// The component detaches while the view is still attached, the reverse of the attach order
		// above.
		component.onDetachedFromWindow();
		super.onDetachedFromWindow();
	}
}

/*
 * A RecyclerView that creates and owns a RepliesTabComponent in each constructor and forwards view
 * lifecycle events to it. Window attach and detach resume and pause the component, bind and unbind
 * attach and detach its active prop, and saved state passes through it. The super* methods and
 * thisSetMeasuredDimension expose RecyclerView's own layout, measure and draw steps and
 * setMeasuredDimension, which are protected and so otherwise unreachable for outside callers.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;

public class RepliesTabComponentView extends RecyclerView implements IComponentView {

	public final RepliesTabComponent component;

	public RepliesTabComponentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		component = (RepliesTabComponent) RepliesTabComponent.create(RepliesTabComponent.class, this, attrs, new Object[0]);
	}

	public RepliesTabComponentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = (RepliesTabComponent) RepliesTabComponent.create(RepliesTabComponent.class, this, attrs, new Object[0]);
	}

	public RepliesTabComponentView(Context context) {
		super(context);
		// A view built from code has no attributes, so null is passed.
		component = (RepliesTabComponent) RepliesTabComponent.create(RepliesTabComponent.class, this, null, new Object[0]);
	}

	@Override
	public void init(Object component, Object args) {
		RepliesTabComponent repliesTabComponent = (RepliesTabComponent) component;
	}

	@Override
	public void bind(Object component) {
		RepliesTabComponent c = (RepliesTabComponent) component;

		c.active.onAttach();

	}

	@Override
	public void unbind() {
		component.active.onDetach();

	}

	@Override
	public Object getComponent() {
		return component;
	}

	@Override
	public void superOnLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void superOnDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void thisSetMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Whatever restoreState returns is handed to super, so it must give back the
		// RecyclerView's own state.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The component field is final but still null while the super constructor runs. A
		// visibility call that arrives during construction must therefore be skipped.
		if (component != null) {
			component.notifyVisibility(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		component.notifyConfiguration(newConfig);
	}

	@Override
	public void onDetachedFromWindow() {
		// Pause runs before the super call, while resume runs after it.
		component.pause();
		super.onDetachedFromWindow();
	}

}

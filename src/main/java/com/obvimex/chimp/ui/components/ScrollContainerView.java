/*
 * SwipeRefreshLayout that hosts a ScrollContainer component and passes its view lifecycle on to
 * it. Each constructor creates the component through ScrollContainer.create. init inflates the
 * layout and hands the RecyclerView to the component; bind attaches the two props and starts the
 * five states, and unbind undoes both. Window attach and detach resume and pause the component,
 * and visibility, configuration and saved-state calls are forwarded to it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxRecyclerView;

public class ScrollContainerView extends SwipeRefreshLayout implements IComponentView
{
	public final ScrollContainer component;

	public ScrollContainerView(Context context) {
		super(context);
		component=(ScrollContainer)ScrollContainer.create(ScrollContainer.class,this,null);
	}

	public ScrollContainerView(Context context, AttributeSet attributeSet) {
		super(context,attributeSet);
		component=(ScrollContainer)ScrollContainer.create(ScrollContainer.class,this,attributeSet);
	}

	@Override
	public void init(Object component, Object data) {
		final ScrollContainer c=(ScrollContainer)component;
		// Inflates into this layout itself, so the recycler is found as a descendant of this view.
		inflate(getContext(),R.layout.scroll_container,this);
		c.recyclerView=((RxRecyclerView)findViewById(R.id.recycler));
	}

	@Override
	public void bind(Object component) {
		final ScrollContainer c=(ScrollContainer)component;
		// Props are attached before the states start; the results state is derived from the
		// fetchable prop.
		c.fetchable.onAttach();
		c.itemFilter.onAttach();
		// States start in dependency order: itemBinder combines results and positionState, and
		// visibleBinder reads idleState and itemBinder.
		c.results.start();
		c.idleState.start();
		c.positionState.start();
		c.itemBinder.start();
		c.visibleBinder.start();
	}

	@Override
	public void unbind() {
		// Works on the component field, which is the same object the constructor created and bind
		// received.
		this.component.fetchable.onDetach();
		this.component.itemFilter.onDetach();
		this.component.results.stop();
		this.component.idleState.stop();
		this.component.positionState.stop();
		this.component.itemBinder.stop();
		this.component.visibleBinder.stop();
	}

	@Override
	public Object getComponent() {
		return this.component;
	}

	/**
	 * Pass-throughs that let the component reach the superclass's own layout, measure, draw and
	 * measured-dimension steps.
	 */
	@Override
	public void superOnLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed,l,t,r,b);
	}

	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}

	@Override
	public void superOnDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
		setMeasuredDimension(measuredWidth,measuredHeight);
	}

	public Parcelable onSaveInstanceState() {
		// The component's state is wrapped around the layout's own saved state and unwrapped in
		// reverse order on restore.
		return this.component.saveState(super.onSaveInstanceState());
	}

	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(this.component.restoreState(state));
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.component.resume();
	}

	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView,visibility);
		if(this.component != null) {
			this.component.notifyVisibility(visibility);
		}
	}

	protected void onConfigurationChanged(Configuration newConfig) {
		this.component.notifyConfiguration(newConfig);
	}

	public void onDetachedFromWindow() {
		// Paused before the superclass detaches, the reverse of resuming after attach.
		this.component.pause();
		super.onDetachedFromWindow();
	}

}

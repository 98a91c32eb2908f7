/*
 * Vertical layout manager for ScrollContainer's RecyclerView. It centres smooth-scroll targets,
 * lays out at least one extra list height of content, and on tablets gives items the width and
 * left margin set by ScrollContainer$CustomLayoutManager$2. Every layout pass renews the
 * orientation subscription before the normal layout runs. The layout params it builds carry
 * fixedWidth and leftOffset, and checkLayoutParams rejects params of any other width.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.RecyclerView.Recycler;
import android.support.v7.widget.RecyclerView.State;
import android.view.ViewGroup;

import com.obvimex.chimp.ui.HackableLinearLayoutManager;

class ScrollContainer$CustomLayoutManager extends HackableLinearLayoutManager
{
	final ScrollContainer container;
	
	/**
	 * Either MATCH_PARENT (phones and portrait) or a pixel width computed for landscape tablets.
	 */
	public int fixedWidth=ViewGroup.LayoutParams.MATCH_PARENT;
	
	public int leftOffset=0;
	
	public void smoothScrollToPosition(
		RecyclerView recyclerView, RecyclerView.State state, int position) {
		final LinearSmoothScroller smoothScroller=new ScrollContainer$CustomLayoutManager$1(this,recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	public ScrollContainer$CustomLayoutManager(ScrollContainer container, Context context) {
		super(context,HackableLinearLayoutManager.VERTICAL,false);
		this.container=container;
	}

	protected int getExtraLayoutSpace(
		RecyclerView.State state) {
		// At least one full list height of extra space, so items about a screen away are laid out
		// ahead of time.
		return Math.max(getHeight() * 1,super.getExtraLayoutSpace(state));
	}

	private void updateTabletLayout(
		) {
		if(container.isTablet) {
			// Runs on every layout pass, each time under the same getOrientation key.
			container.subscribe("getOrientation",container.configurationChanges(),new ScrollContainer$CustomLayoutManager$2(this));
		}
	}

	public void onLayoutChildren(
		RecyclerView.Recycler recycler, RecyclerView.State state) {
		updateTabletLayout();
		super.onLayoutChildren(recycler,state);
	}

	public RecyclerView.LayoutParams generateLayoutParams(
		ViewGroup.LayoutParams lp) {
		final RecyclerView.LayoutParams rval=super.generateLayoutParams(lp);
		rval.width=fixedWidth;
		rval.leftMargin=leftOffset;
		return rval;
	}

	public RecyclerView.LayoutParams generateDefaultLayoutParams(
		) {
		final RecyclerView.LayoutParams rval=new RecyclerView.LayoutParams(fixedWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
		rval.leftMargin=leftOffset;
		return rval;
	}

	public boolean checkLayoutParams(
		RecyclerView.LayoutParams lp) {
		// Params with a different width fail this check, so RecyclerView replaces them using
		// generateLayoutParams, which applies the current fixedWidth.
		return lp.width == fixedWidth;
	}


}

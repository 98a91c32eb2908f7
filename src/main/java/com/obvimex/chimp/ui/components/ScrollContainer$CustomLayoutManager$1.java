/*
 * Smooth scroller that brings the target item to the centre of the scrolling box instead of to one
 * of its edges.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

class ScrollContainer$CustomLayoutManager$1 extends LinearSmoothScroller
{
	final ScrollContainer$CustomLayoutManager owner;
	
	ScrollContainer$CustomLayoutManager$1(ScrollContainer$CustomLayoutManager owner, Context context) {
		super(context);
		this.owner=owner;
	}

	public PointF computeScrollVectorForPosition(
		int targetPosition) {
		// The scroll direction is taken from the layout manager.
		return owner.computeScrollVectorForPosition(targetPosition);
	}

	public int calculateDtToFit(
		int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
		// line up the mid-point of the view with the mid-point of the scrolling box
		final int midPoint=boxStart + (int)((boxEnd - boxStart - (viewEnd - viewStart)) / 2f);
		// snapPreference is ignored. Example: a box from 0 to 1000 and a 200-pixel view starting
		// at 900 give midPoint 0 + (1000 - 200) / 2 = 400, so the result is 400 - 900 = -500.
		return midPoint - viewStart;
	}

}

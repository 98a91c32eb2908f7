/*
 * Sizes the row's thumbnail from the row width whenever the row's layout changes.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.View;

class ReplyFeedDisplay$1 implements View.OnLayoutChangeListener {
	final ReplyFeedDisplay display;

	ReplyFeedDisplay$1(ReplyFeedDisplay display) {
		this.display = display;
	}

	@Override										
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// thumbnail takes a third of the row width at a 3:4 aspect ratio
		int width = v.getWidth();
	    display.thumbnail.getView().getLayoutParams().width = width / 3;
	    display.thumbnail.getView().getLayoutParams().height = width * 4 / 9;
		// The layoutRequested flag means layout is requested only once. For example, a 900px row
		// gives a 300 by 400 thumbnail. Later changes still update the params but do not request
		// layout again.
		if (!display.layoutRequested) {	
			display.thumbnail.getView().requestLayout();
			display.layoutRequested = true;
		}
	}
}

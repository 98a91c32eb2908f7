/*
 * Completion action for a pull-to-refresh: it hides the refresh spinner once the refreshed list
 * arrives, or once the timeout's null does.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.functions.Action1;

class ScrollContainer$7$1 implements Action1<List<ComponentBinder>>
{
	final ScrollContainer$7 owner;
	
	ScrollContainer$7$1(ScrollContainer$7 owner) {
		super();
		this.owner=owner;
	}

	public void onRefreshDone(
		List<ComponentBinder> list) {
		// The list is ignored, so a null from the timeout fallback stops the spinner the same way
		// a real list does.
		owner.owner.view.setRefreshing(false);
	}

	public void call(
		List<ComponentBinder> p1) {
		onRefreshDone(p1);
	}

}

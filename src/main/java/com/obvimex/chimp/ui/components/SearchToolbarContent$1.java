/*
 * Back-button tap handler for the search toolbar: it hides the soft keyboard, then acts as a
 * system back press.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.util.KeyboardUtil;

import rx.functions.Action1;

class SearchToolbarContent$1 implements Action1<MotionEvent>
{
	final SearchToolbarContent owner;
	
	SearchToolbarContent$1(SearchToolbarContent owner) {
		super();
		this.owner=owner;
	}

	public void onBackClick(
		MotionEvent motionEvent) {
		KeyboardUtil.hideKeyboard(owner.view);
		owner.getActivity().onBackPressed();
	}

	public void call(
		MotionEvent p1) {
		onBackClick(p1);
	}

}

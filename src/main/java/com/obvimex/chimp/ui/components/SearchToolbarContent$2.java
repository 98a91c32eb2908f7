/*
 * Menu-button tap handler for the search toolbar: it hides the soft keyboard and posts a MenuEvent
 * to the component's event store, so listeners there receive the menu request.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.events.MenuEvent;
import com.obvimex.chimp.util.KeyboardUtil;

import rx.functions.Action1;

class SearchToolbarContent$2 implements Action1<MotionEvent>
{
	final SearchToolbarContent owner;
	
	SearchToolbarContent$2(SearchToolbarContent owner) {
		super();
		this.owner=owner;
	}

	public void onMenuClick(
		MotionEvent motionEvent) {
		KeyboardUtil.hideKeyboard(owner.view);
		owner.eventStore.post(new MenuEvent());
	}

	public void call(
		MotionEvent p1) {
		onMenuClick(p1);
	}

}

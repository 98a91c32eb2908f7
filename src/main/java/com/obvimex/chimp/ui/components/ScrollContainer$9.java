/*
 * Scroll listener that updates ScrollContainer's scrollIdle and firstVisiblePosition subjects from
 * RecyclerView events.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;

import com.obvimex.chimp.core.util.ObjectUtil;

class ScrollContainer$9 extends RecyclerView.OnScrollListener
{
	final ScrollContainer container;
	
	ScrollContainer$9(ScrollContainer container) {
		super();
		this.container=container;
	}

	public void onScrollStateChanged(
		RecyclerView recyclerView, int newState) {
		final boolean newIdle=(newState == RecyclerView.SCROLL_STATE_IDLE);
		// Only real changes are pushed. Repeated idle or non-idle states therefore do not make
		// idleState, and with it visibleBinder, emit again.
		if(!ObjectUtil.equalsNullSafe(newIdle,container.scrollIdle.getValue())) {
			container.scrollIdle.onNext(newIdle);
		}
	}

	public void onScrolled(
		RecyclerView recyclerView, int dx, int dy) {
		// The position comes from the layout manager's findPosition using the current itemFilter.
		// Like the idle flag, it is emitted only when it differs from the subject's last value.
		final int position=container.layoutManager.findPosition(container.itemFilter.getValue());
		if(!ObjectUtil.equalsNullSafe(container.firstVisiblePosition.getValue(),position)) {
			container.firstVisiblePosition.onNext(position);
		}
	}

}

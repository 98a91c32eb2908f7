/*
 * Pull-to-refresh handler for ScrollContainer's SwipeRefreshLayout. It restarts the current
 * ListFetchable and waits for its next list before turning the spinner off.
 */
package com.obvimex.chimp.ui.components;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

class ScrollContainer$7 implements SwipeRefreshLayout.OnRefreshListener
{
	final ScrollContainer owner;
	
	ScrollContainer$7(ScrollContainer owner) {
		super();
		this.owner=owner;
	}

	public void onRefresh(
		) {
		final ListFetchable<ComponentBinder> list=owner.fetchable.getValue();
		if(list != null) {
			// Dropping any earlier wait first leaves at most one refresh subscription under the
			// waitForRefresh key.
			owner.unsubscribe("waitForRefresh");
			// skip(1) drops the first emission of fetch(), so the action waits for a later one. If
			// none comes within 5 seconds, a single null is emitted instead so the spinner still
			// stops.
			owner.subscribe("waitForRefresh",list.fetch().skip(1).timeout(5,TimeUnit.SECONDS,Observable.<List<ComponentBinder>>just((List<ComponentBinder>) null)),new ScrollContainer$7$1(this));
			// start runs only after the subscription is in place.
			list.start();
		}
		else {
			// With no fetchable there is nothing to refresh, so the spinner is turned off at once.
			owner.view.setRefreshing(false);
		}
	}

}

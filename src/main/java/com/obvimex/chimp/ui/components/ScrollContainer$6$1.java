/*
 * Switch-map step for visibleBinder. Each idle-state emission triggers a lookup of one value from
 * itemBinder.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import rx.Observable;
import rx.functions.Func1;

class ScrollContainer$6$1 implements Func1<Boolean,Observable<? extends ComponentBinder>>
{
	final ScrollContainer$6 owner;
	
	ScrollContainer$6$1(ScrollContainer$6 owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<? extends ComponentBinder> visibleBinderAfterIdle(
		Boolean idle) {
		// The flag's value is not checked, so true and false emissions both trigger the lookup.
		// take(1) ends the lookup after the first binder delivered.
		return owner.owner.itemBinder.observeValues().take(1);
	}

	public Observable<? extends ComponentBinder> call(
		Boolean p1) {
		return visibleBinderAfterIdle(p1);
	}

}

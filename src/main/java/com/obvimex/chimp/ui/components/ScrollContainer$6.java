/*
 * Source for visibleBinder. It reads itemBinder again each time idleState emits, through
 * ScrollContainer$6$1.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import rx.Observable;
import rx.functions.Func0;

class ScrollContainer$6 implements Func0<Observable<ComponentBinder>>
{
	final ScrollContainer owner;
	
	ScrollContainer$6(ScrollContainer owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<ComponentBinder> visibleBinderStream(
		) {
		// switchMap cancels a lookup that is still waiting on itemBinder when idleState emits
		// again.
		return owner.idleState.asObservable().switchMap(new ScrollContainer$6$1(this));
	}

	public Observable<ComponentBinder> call(
		) {
		return visibleBinderStream();
	}

}

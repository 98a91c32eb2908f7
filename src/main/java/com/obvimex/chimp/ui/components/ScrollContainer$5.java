/*
 * Source for ScrollContainer's itemBinder state: the binder at the tracked position within the
 * latest results.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import rx.Observable;
import rx.functions.Func0;

class ScrollContainer$5 implements Func0<Observable<ComponentBinder>>
{
	final ScrollContainer owner;
	
	ScrollContainer$5(ScrollContainer owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<ComponentBinder> selectedBinderStream(
		) {
		// combineLatest emits only after both states have emitted once. After that it emits again
		// whenever either state changes.
		return Observable.combineLatest(owner.positionState.asObservable(),owner.results.asObservable(),new ScrollContainer$5$1(this));
	}

	public Observable<ComponentBinder> call(
		) {
		return selectedBinderStream();
	}

}

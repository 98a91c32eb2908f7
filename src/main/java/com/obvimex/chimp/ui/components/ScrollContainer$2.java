/*
 * Source of ScrollContainer's results state. It follows the fetchable prop and, through
 * ScrollContainer$2$1, switches to the result stream of whichever ListFetchable is current.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

class ScrollContainer$2 implements Func0<Observable<FetchableResult<List<ComponentBinder>>>>
{
	final ScrollContainer owner;
	
	ScrollContainer$2(ScrollContainer owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<FetchableResult<List<ComponentBinder>>> fetchResults(
		) {
		// switchMap stops listening to the previous fetchable's results as soon as the prop emits
		// a new one.
		return owner.fetchable.observable().switchMap(new ScrollContainer$2$1(this));
	}

	public Observable<FetchableResult<List<ComponentBinder>>> call(
		) {
		return fetchResults();
	}

}

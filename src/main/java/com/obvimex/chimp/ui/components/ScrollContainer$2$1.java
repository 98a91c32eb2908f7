/*
 * Switch-map step for ScrollContainer's results state: it turns the current ListFetchable into
 * that fetchable's stream of fetch results.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ScrollContainer$2$1 implements Func1<ListFetchable<ComponentBinder>,Observable<? extends FetchableResult<List<ComponentBinder>>>>
{
	final ScrollContainer$2 owner;
	
	ScrollContainer$2$1(ScrollContainer$2 owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<? extends FetchableResult<List<ComponentBinder>>> fetchItems(
		ListFetchable<ComponentBinder> fetchable) {
		// A null fetchable gives one null result instead of an error. Downstream combinators, such
		// as the selected-binder lookup, still receive a value and read it as empty.
		return fetchable != null?fetchable.fetchResults():Observable.<FetchableResult<List<ComponentBinder>>>just((FetchableResult<List<ComponentBinder>>) null);
	}

	public Observable<? extends FetchableResult<List<ComponentBinder>>> call(
		ListFetchable<ComponentBinder> p1) {
		return fetchItems(p1);
	}

}

/*
 * Builds the item fetch for one section from the store query. When the section sets
 * includeAncestors, the result is flat-mapped through WatchVM$5$1 so that the video's ancestors
 * lead the list. WatchVM caches what this returns.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.rx.ListFetchable;

import rx.functions.Func0;

class WatchVM$5 implements Func0<ListFetchable<Item>> {
	final WatchVM watchVM;
	final WatchSection section;

	public ListFetchable<Item> fetchItems() {
		ListFetchable result = this.watchVM.queryStore.queryItems(this.section.query);
		return this.section.includeAncestors?result.flatMap(new WatchVM$5$1(this)):result;
	}

	WatchVM$5(WatchVM watchVM, WatchSection section) {
		this.watchVM = watchVM;
		this.section = section;
	}

	@Override
	public ListFetchable<Item> call() {
		return this.fetchItems();
	}
}

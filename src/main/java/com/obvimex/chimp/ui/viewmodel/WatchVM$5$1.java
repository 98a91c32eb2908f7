/*
 * Puts the watched video's display-collection ancestors in front of a fetched item list and emits
 * one combined list. For example, ancestors [A, B] and items [x, y] give [A, B, x, y].
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class WatchVM$5$1 implements Func1<List<Item>, Observable<List<Item>>> {
	final WatchVM$5 itemsFactory;

	public Observable<List<Item>> expandAncestors(List<Item> items) {
		return Observable.from(this.itemsFactory.watchVM.video.getDisplayCollectionAncestors()).concatWith(Observable.from(items)).toList();
	}

	WatchVM$5$1(WatchVM$5 itemsFactory) {
		this.itemsFactory = itemsFactory;
	}

	@Override
	public Observable<List<Item>> call(List<Item> items) {
		return this.expandAncestors(items);
	}
}

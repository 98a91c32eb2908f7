/*
 * Rx transformer that pairs an item-list stream with WatchVM's player-video stream through
 * combineLatest. The binder list is rebuilt whenever either stream emits, so the now-playing
 * marker moves without a new fetch. Nothing is emitted until both streams have produced a value.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.Observable;
import rx.Observable.Transformer;

class WatchVM$6$1 implements Observable.Transformer<List<Item>, List<ComponentBinder>> {
	final WatchVM$6 gridFactory;

	public Observable<List<ComponentBinder>> withNowPlaying(Observable<List<Item>> items) {
		return Observable.combineLatest(this.gridFactory.watchVM.observePlayerVideo(), items, new WatchVM$6$1$1(this));
	}

	WatchVM$6$1(WatchVM$6 gridFactory) {
		this.gridFactory = gridFactory;
	}

	@Override
	public Observable<List<ComponentBinder>> call(Observable<List<Item>> items) {
		return this.withNowPlaying(items);
	}
}

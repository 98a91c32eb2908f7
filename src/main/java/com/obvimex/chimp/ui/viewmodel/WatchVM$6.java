/*
 * Builds the tile-grid view model for one section and tile type. It takes the section's cached
 * items, composes them through WatchVM$6$1 to mark the playing tile, and wraps the result in a
 * TileGridVM.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.model.TileType;

import rx.functions.Func0;

class WatchVM$6 implements Func0<TileGridVM> {
	final WatchVM watchVM;
	final WatchSection section;
	final TileType type;

	public TileGridVM fetchGrid() {
		ListFetchable items = this.watchVM.getSectionItems(this.section).compose(new WatchVM$6$1(this));
		return new TileGridVM(this.type, items);
	}

	WatchVM$6(WatchVM watchVM, WatchSection section, TileType type) {
		this.watchVM = watchVM;
		this.section = section;
		this.type = type;
	}

	@Override
	public TileGridVM call() {
		return this.fetchGrid();
	}
}

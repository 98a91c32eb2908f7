/*
 * Maps a layout mode to true only for FULLSCREEN; WatchVM maps its layout-mode stream through this
 * in observeFullscreen.
 */
package com.obvimex.chimp.ui.viewmodel;

import rx.functions.Func1;

class WatchVM$2 implements Func1<WatchVM$LayoutMode, Boolean> {
	final WatchVM watchVM;

	public Boolean isFullscreen(WatchVM$LayoutMode mode) {
		return Boolean.valueOf(mode == WatchVM$LayoutMode.FULLSCREEN);
	}

	WatchVM$2(WatchVM watchVM) {
		this.watchVM = watchVM;
	}

	@Override
	public Boolean call(WatchVM$LayoutMode mode) {
		return this.isFullscreen(mode);
	}
}

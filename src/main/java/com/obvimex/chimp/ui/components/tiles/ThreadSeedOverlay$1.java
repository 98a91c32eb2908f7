/*
 * Action that forwards each emitted seed value to the overlay's showSeed, with no null check
 * before the call.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class ThreadSeedOverlay$1 implements Action1 {

	final ThreadSeedOverlay overlay;

	ThreadSeedOverlay$1(
			ThreadSeedOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void call(Object seed) {
		this.applySeed((CaptureSeed)seed);
	}

	public void applySeed(CaptureSeed seed){
        overlay.showSeed(seed);
    }
}

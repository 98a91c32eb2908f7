/*
 * Action that receives each value emitted for the footer's seed property and passes non-null seeds
 * to the footer for display.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class ThreadSeedFooter$1 implements Action1 {

	final ThreadSeedFooter footer;

	ThreadSeedFooter$1(
			ThreadSeedFooter footer) {
		this.footer = footer;
	}

	@Override
	public void call(Object capture) {
		this.applySeed((CaptureSeed)capture);
	}

	public void applySeed(final CaptureSeed seed){
	    // A null seed does nothing, so the footer keeps whatever it showed before.
	    if (seed != null) {
	        footer.showSeed(seed);
	    }
	}
}

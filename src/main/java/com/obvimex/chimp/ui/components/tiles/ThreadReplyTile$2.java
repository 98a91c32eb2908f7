/*
 * Schedules the fade of the avatar container once video is allowed and the video is not buffering.
 */
package com.obvimex.chimp.ui.components.tiles;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action2;

class ThreadReplyTile$2 implements Action2<Boolean, Boolean> {

	ThreadReplyTile$2(final ThreadReplyTile tile) {
		this.tile = tile;
	}

	@Override
	public void call(final Boolean aBoolean, final Boolean aBoolean1) {
		final Boolean isPlaying = aBoolean;
		final Boolean isLoading = aBoolean1;
		// Only the first value, the allowVideo state, being true and the second, the buffering
		// state, being false schedules a single true after 1500 ms under
		// fadeOutUserInfoAfterDelay. Any other combination does nothing.
		if(isPlaying && !isLoading) {
			tile.subscribe("fadeOutUserInfoAfterDelay", 
			    Observable.just(true).delay(1500L, TimeUnit.MILLISECONDS), new ThreadReplyTile$2$1(this));
		}
	}

	final ThreadReplyTile tile;
}

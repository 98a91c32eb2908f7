/*
 * Yields the video of a player's session, or null when the player is null; WatchVM maps its player
 * stream through this.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Video;

import rx.functions.Func1;

class WatchVM$3 implements Func1<PlayerVM, Video> {
	final WatchVM watchVM;

	public Video getPlayerVideo(PlayerVM player) {
		return player != null?player.session.video:null;
	}

	WatchVM$3(WatchVM watchVM) {
		this.watchVM = watchVM;
	}

	@Override
	public Video call(PlayerVM player) {
		return this.getPlayerVideo(player);
	}
}

/*
 * Logs reply playback analytics from the pair of allowVideo values the tile builds. First false
 * with second true marks a play start, first true with second false marks a stop, and equal values
 * log nothing.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.os.SystemClock;
import android.util.Pair;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class ThreadReplyTile$3 implements Action1 {

	ThreadReplyTile$3(final ThreadReplyTile tile) {
		this.tile = tile;
	}

	@Override
	public void call(final Object obj) {
		onPlaybackStateChanged(((Pair<Boolean, Boolean>) obj));
	}

	public void onPlaybackStateChanged(final Pair<Boolean, Boolean> pair) {
		boolean isNotPlaying;
		boolean isPlaying;
		// A null element counts as false, so a pair with a missing value behaves as if that value
		// were false.
		if(pair.first != null && pair.first.booleanValue()) {
			isNotPlaying = true;
		} else {
			isNotPlaying = false;
		}
		if(pair.second != null && pair.second.booleanValue()) {
			isPlaying = true;
		} else {
			isPlaying = false;
		}
		if(!isNotPlaying && isPlaying) {
			tile.trackEvent(CaptureBrowseEvents.browse_playback_reply_play_start);
			// Stores the start time so that the stop branch can compute how long playback lasted.
			tile.playStartTime = SystemClock.elapsedRealtime();
		}
		if(isNotPlaying && !isPlaying) {
			final long elapsedRealtime = SystemClock.elapsedRealtime();
			// Whole seconds by integer division: a start at 10000 ms and a stop at 12700 ms give
			// 2700 / 1000 = 2.
			final long duration = (elapsedRealtime - tile.playStartTime) / 1000L;
			tile.trackEvent(CaptureBrowseEvents.browse_playback_reply_play_stop,
			    ObjectUtil.stringMapOf(new String[] { "duration",
				    Long.toString(duration) }));
		}
	}

	final ThreadReplyTile tile;
}

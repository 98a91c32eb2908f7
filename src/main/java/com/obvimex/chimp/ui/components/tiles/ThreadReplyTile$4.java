/*
 * Handles a tap on the like button by logging an upvote event and then sending an up vote for the
 * bound reply; the touch event itself is not used.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureVote;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;

import rx.functions.Action1;

class ThreadReplyTile$4 implements Action1 {

	ThreadReplyTile$4(final ThreadReplyTile tile, final CaptureReply captureReply) {
		this.tile = tile;
		reply = captureReply;
	}

	@Override
	public void call(final Object obj) {
		onUpvoteClicked(((MotionEvent) obj));
	}

	public void onUpvoteClicked(final MotionEvent motionEvent) {
		tile.trackEvent(CaptureBrowseEvents.browse_playback_reply_upvote);
		// The key includes the current elapsed time, for example upvote|52340, so each tap gets
		// its own subscription key.
		tile.subscribe(String.format("upvote|%s", new Object[] { Long.valueOf(SystemClock
		    .elapsedRealtime()) }), tile.captureVoteStore.vote(reply, CaptureVote.Type.up));
	}

	final ThreadReplyTile tile;
	final CaptureReply reply;
}

/*
 * Refreshes the like and comment counters each time the vote store emits an upvote count for the
 * reply.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class ThreadReplyTile$8 implements Action1 {

	ThreadReplyTile$8(final ThreadReplyTile tile, final CaptureReply captureReply) {
		this.tile = tile;
		reply = captureReply;
	}

	@Override
	public void call(final Object obj) {
		updateCounts(((Integer) obj));
	}

	public void updateCounts(final Integer integer) {
		// The comment count is read from the reply captured at bind time, not from the emitted
		// value, and the counter is hidden when that count is 0 or below.
		tile.commentCount.textProp.set(VesselTextUtil.formatCount(reply.commentCount));
		tile.commentCount.setGone(reply.commentCount <= 0);
		Integer upVotes;
		// A null count is shown as 0, and since 0 is not above 0, the like counter is hidden.
		if(integer != null) {
			upVotes = integer;
		} else {
			upVotes = Integer.valueOf(0);
		}
		tile.likeCount.textProp.set(VesselTextUtil.formatCount(upVotes.intValue()));
		tile.likeCount.setGone(upVotes.intValue() <= 0);
	}

	final ThreadReplyTile tile;
	final CaptureReply reply;
}

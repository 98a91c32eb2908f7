/*
 * Runs when a report is confirmed and sends the report as an inappropriate vote on the bound
 * reply, under the key reportReply, so no separate report request is made.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureVote;

import rx.functions.Action0;

class ThreadReplyTile$7$2$1 implements Action0 {

	ThreadReplyTile$7$2$1(final ThreadReplyTile$7$2 parent) {
		this.parent = parent;
	}

	@Override
	public void call() {
		parent.parent.tile.subscribe("reportReply", parent.parent.tile.captureVoteStore.vote(
		    parent.parent.reply, CaptureVote.Type.inappropriate));
	}

	final ThreadReplyTile$7$2 parent;
}

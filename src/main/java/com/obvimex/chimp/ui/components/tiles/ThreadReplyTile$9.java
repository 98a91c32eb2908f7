/*
 * Opens the comments for this reply when the comment button is tapped, by posting a link of kind
 * reply with the reply's id to the tile's event store.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.ui.model.links.CaptureCommentsLink;

import rx.functions.Action1;

class ThreadReplyTile$9 implements Action1 {

	ThreadReplyTile$9(final ThreadReplyTile tile, final CaptureReply captureReply) {
		this.tile = tile;
		reply = captureReply;
	}

	@Override
	public void call(final Object obj) {
		onCommentClicked(((MotionEvent) obj));
	}

	public void onCommentClicked(final MotionEvent motionEvent) {
		tile.eventStore.post(CaptureCommentsLink.create("reply", reply.id));
	}

	final ThreadReplyTile tile;
	final CaptureReply reply;
}

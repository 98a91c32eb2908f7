/*
 * Runs when a delete is confirmed and starts the store request that deletes the bound reply, under
 * the key deleteReply. It reaches the tile through two parent links.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action0;

class ThreadReplyTile$7$1$1 implements Action0 {

	ThreadReplyTile$7$1$1(final ThreadReplyTile$7$1 parent) {
		this.parent = parent;
	}

	@Override
	public void call() {
		parent.parent.tile.subscribe("deleteReply", parent.parent.tile.captureQueryStore
		    .deleteReply(parent.parent.reply));
	}

	final ThreadReplyTile$7$1 parent;
}

/*
 * Fires after the report wait and asks the query store for the reply's status under the key
 * reportReplyView.
 */
package com.obvimex.chimp.ui.components.tiles;

import rx.functions.Action1;

class ThreadReplyTile$5$1 implements Action1 {

	ThreadReplyTile$5$1(final ThreadReplyTile$5 parent) {
		this.parent = parent;
	}

	@Override
	public void call(final Object obj) {
		reportReply(((Long) obj));
	}

	public void reportReply(final Long aLong) {
		// Removes any earlier status request under the same key before starting a new one.
		parent.tile.unsubscribe("reportReplyView");
		parent.tile.subscribe("reportReplyView", parent.tile.captureQueryStore.fetchReplyStatus(parent.reply));
	}

	final ThreadReplyTile$5 parent;
}

/*
 * Starts loading the seed for each reply set on the row, then passes the seed together with that
 * reply to ReplyFeedDisplay$3$1 to fill the views.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import rx.functions.Action1;

class ReplyFeedDisplay$3 implements Action1 {
	final ReplyFeedDisplay display;

	ReplyFeedDisplay$3(ReplyFeedDisplay display) {
		this.display = display;
	}

	@Override
	public void call(Object r) { onReplyTapped((CaptureReply) r); }

	public void onReplyTapped(final CaptureReply r) {
		display.subscribeOnce("seed", display.captureQueryStore.getSeed(r.seedId), new ReplyFeedDisplay$3$1(this, r));
	}
}

/*
 * Runs after the user confirms, and deletes the reply held by the enclosing click handler through
 * the query store under the key deleteReply.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.community.Capture;

import rx.functions.Action0;

class ReplyFeedDisplay$4$2$1 implements Action0 {
	final ReplyFeedDisplay$4$2 outer;

	ReplyFeedDisplay$4$2$1(ReplyFeedDisplay$4$2 outer) {
		this.outer = outer;
	}

	@Override
	public void call() {
		outer.parent.display.subscribe("deleteReply", outer.parent.display.captureQueryStore.deleteCapture((Capture) outer.reply));
	}
}

/*
 * Starts the report wait each time the tile's de-duplicated allowVideo stream turns true.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import rx.Observable;
import rx.functions.Action1;

class ThreadReplyTile$5 implements Action1 {

	ThreadReplyTile$5(final ThreadReplyTile tile, final CaptureReply captureReply) {
		this.tile = tile;
		reply = captureReply;
	}

	@Override
	public void call(final Object obj) {
		onReportAllowed(((Boolean) obj));
	}

	public void onReportAllowed(final Boolean aBoolean) {
		// A false value starts nothing. A true value runs a timer of reportWaitDuration, one
		// second, under waitToReport, and the timer then hands off to the status request.
		if(aBoolean) {
			tile.subscribe("waitToReport", Observable.timer(ThreadReplyTile.reportWaitDuration.amount,
			    ThreadReplyTile.reportWaitDuration.unit), new ThreadReplyTile$5$1(this));
		}
	}

	final ThreadReplyTile tile;
	final CaptureReply reply;
}

/*
 * Handles thumbnail touches by logging a reply-tapped metric and posting a thread playback link
 * built from the reply's seedId and id.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;

import rx.functions.Action1;

class ReplyFeedDisplay$2 implements Action1 {
	final ReplyFeedDisplay display;

	ReplyFeedDisplay$2(ReplyFeedDisplay display) {
		this.display = display;
	}

	@Override
	public void call(Object view) {
		// The touch event itself is only cast, never read.
		onThumbnailClicked((MotionEvent) view); 
	}

	public void onThumbnailClicked(MotionEvent view) {
		// A touch that arrives before any reply is bound does nothing.
		if (display.reply.getValue() != null) {
			CaptureReply r = display.reply.getValue();
			display.metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_profile_reply_tapped, r);
			display.eventStore.post(ThreadPlaybackLink.create(r.seedId, r.id));
		}
	}
}

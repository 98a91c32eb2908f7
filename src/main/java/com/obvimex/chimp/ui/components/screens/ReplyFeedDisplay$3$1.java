/*
 * Fills the row's views once the reply's seed has loaded. The thumbnail source, placeholder color
 * and sticker overlay come from the reply, the title comes from the seed, and the date, view and
 * vote texts come from the reply.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v4.content.ContextCompat;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class ReplyFeedDisplay$3$1 implements Action1 {
	final ReplyFeedDisplay$3 parent;
	final CaptureReply reply;

	ReplyFeedDisplay$3$1(ReplyFeedDisplay$3 parent, CaptureReply reply) {
		this.parent = parent;
		this.reply = reply;
	}

	@Override
	public void call(Object seed) {
		bindSeed((CaptureSeed) seed); 
	}

	/**
	 * This runs only after getSeed emits, so every view, including those filled from reply fields
	 * alone, keeps its previous content until the seed arrives.
	 */
	public void bindSeed(CaptureSeed seed) {
		parent.display.thumbnail.source.setValue(reply.thumbnail);
		parent.display.stickerOverlay.capture.setValue(reply);
		parent.display.thumbnail.placeholderColor.setValue(ContextCompat.getColor(parent.display.getContext(), R.color.vessel_placeholder));
		parent.display.title.setText((CharSequence) seed.title);
		// The date is shown relative to now, and the counts go through formatCount rather than
		// being shown raw.
		parent.display.dateText.setText((CharSequence) VesselTextUtil.relativeTime(reply.createdAt));
		parent.display.viewsText.setText((CharSequence) VesselTextUtil.formatCount(reply.viewCount));
		parent.display.votesText.setText((CharSequence) VesselTextUtil.formatCount(reply.upVotes));
	}
}

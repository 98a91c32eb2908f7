/*
 * Copies each reply handed to a feed row into that row's reply prop, which ReplyFeedDisplay
 * observes to fill its views.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import rx.functions.Action2;

final class RepliesTabComponent$1 implements Action2<ReplyFeedDisplay,CaptureReply> {
	@Override
	public void call(final ReplyFeedDisplay component, CaptureReply reply) {
		component.reply.setValue(reply);
	}
}

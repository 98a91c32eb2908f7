/*
 * Handles a tap on the end card's replay button by posting REPLAY_FROM_COMPLETED to the card's
 * event store. The touch event's contents are not used.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.events.VideoStateChangeEvent;

import rx.functions.Action1;

class CaptureEndCard$2 implements Action1 {
	final CaptureEndCard card;

	CaptureEndCard$2(CaptureEndCard card) {
		this.card = card;
	}

	public void call(Object object) {
		onReplayClicked((MotionEvent)object);
	}

	public void onReplayClicked(MotionEvent event) {
		this.card.eventStore.post(VideoStateChangeEvent.REPLAY_FROM_COMPLETED);
	}
}

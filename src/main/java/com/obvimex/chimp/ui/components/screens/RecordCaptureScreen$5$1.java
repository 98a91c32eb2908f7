/*
 * Runs when the start-delay timer fires: it removes the timer's subscription, logs capture_start
 * and starts the recorder.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureEvents;

import rx.functions.Action1;

class RecordCaptureScreen$5$1 implements Action1 {

	final RecordCaptureScreen$5 parent;

	RecordCaptureScreen$5$1(RecordCaptureScreen$5 parent) {
		this.parent = parent;
	}

	@Override
	public void call(Object obj) {
		startRecording((Long)obj);
	}

	public void startRecording(Long tick) {
		// Dropping the fired one-shot timer under its key first lets a later press subscribe under
		// the same key again.
		parent.screen.unsubscribe("startRecording");
		parent.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_start, parent.captureId);
		parent.screen.recorder.startCapture();
	}
}

/*
 * Reacts to the capture button's pressed state. A press arms a delayed start; a release cancels
 * that start or stops an ongoing recording.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import rx.Observable;
import rx.functions.Action1;

class RecordCaptureScreen$5 implements Action1 {

	final RecordCaptureScreen screen;
	final CaptureId captureId;

	RecordCaptureScreen$5(RecordCaptureScreen screen, CaptureId captureId) {
		this.screen = screen;
		this.captureId = captureId;
	}

	@Override
	public void call(Object obj) {
		onRecordingChanged((Boolean)obj);
	}

	public void onRecordingChanged(Boolean recording) {
		// When canRecordProp is false both press and release are ignored here; stopping at the
		// limit is left to the canRecord handler.
		if (((Boolean)screen.canRecordProp.getValue()).booleanValue()) {
			if (recording.booleanValue()) {
				// Recording starts only after recordDelay (150 ms). A release before then
				// unsubscribes the timer below, so a shorter tap never records.
				screen.subscribe("startRecording", Observable.timer(RecordCaptureScreen.recordDelay.toMillis(), RecordCaptureScreen.recordDelay.unit), new RecordCaptureScreen$5$1(this));
			} else {
				screen.unsubscribe("startRecording");
				if (screen.recorder.isCapturing())
					screen.recorder.stopCapture();
			}
		}
	}
}

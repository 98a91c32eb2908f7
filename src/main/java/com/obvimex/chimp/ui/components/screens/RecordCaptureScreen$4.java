/*
 * Receives each value of the screen's captureIdProp and ties the screen's recording pipeline to
 * that capture.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import rx.functions.Action1;

class RecordCaptureScreen$4 implements Action1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$4(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Object obj) {
		loadCapture((com.obvimex.chimp.data.api.model.capture.CaptureId)obj);
	}

	public void loadCapture(CaptureId captureId) {
		// Each new id goes through bindCapture, which subscribes every capture-specific stream for
		// it.
		screen.bindCapture(captureId);
	}
}

package com.obvimex.chimp.ui.components.screens;

import rx.functions.Action1;

class RecordCaptureScreen$6 implements Action1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$6(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Object obj) {
		updateCaptureButton((Boolean)obj);
	}

	/**
	 * Mirrors canRecord onto the capture button's pressed flag. When canRecord turns false
	 * mid-recording, the recorder is stopped, which enforces the total limit.
	 */
	public void updateCaptureButton(Boolean canRecord) {
		screen.captureButton.pressed.setValue(canRecord);
		if (!canRecord.booleanValue() && screen.recorder.isCapturing())
			screen.recorder.stopCapture();
	}
}

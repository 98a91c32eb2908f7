/*
 * Touch handler for the remove-segment button: each touch drops the newest stored segment of the
 * capture fixed at construction.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import rx.functions.Action1;

class RecordCaptureScreen$10 implements Action1 {

	final RecordCaptureScreen screen;
	final CaptureId captureId;

	RecordCaptureScreen$10(RecordCaptureScreen screen, CaptureId captureId) {
		this.screen = screen;
		this.captureId = captureId;
	}

	@Override
	public void call(Object obj) {
		removeSegment((android.view.MotionEvent)obj);
	}

	public void removeSegment(MotionEvent event) {
		// Uses the id passed to bindCapture, not a fresh read of captureIdProp.
		screen.captureUploadStore.removeLastSegment(captureId);
	}
}

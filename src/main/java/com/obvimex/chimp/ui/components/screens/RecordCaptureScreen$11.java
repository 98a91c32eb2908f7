/*
 * Touch handler for the next button: each touch sends the capture fixed at construction on to the
 * annotate step.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import rx.functions.Action1;

class RecordCaptureScreen$11 implements Action1 {

	final RecordCaptureScreen screen;
	final CaptureId captureId;

	RecordCaptureScreen$11(RecordCaptureScreen screen, CaptureId captureId) {
		this.screen = screen;
		this.captureId = captureId;
	}

	@Override
	public void call(Object obj) {
		goNext((android.view.MotionEvent)obj);
	}

	public void goNext(MotionEvent event) {
		// Goes through access$4200, which calls the screen's private openAnnotate.
		RecordCaptureScreen.access$4200(screen, captureId);
	}
}

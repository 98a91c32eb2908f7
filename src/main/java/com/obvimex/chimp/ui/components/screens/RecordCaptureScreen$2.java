/*
 * Touch handler for the flash button: each touch inverts the recorder's enabled flag.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import rx.functions.Action1;

class RecordCaptureScreen$2 implements Action1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$2(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Object obj) {
		toggleFlash((android.view.MotionEvent)obj);
	}

	public void toggleFlash(MotionEvent event) {
		// Unboxing needs a non-null current value; a null would throw NullPointerException here.
		screen.recorder.enabled.setValue(Boolean.valueOf(!((Boolean)screen.recorder.enabled.getValue()).booleanValue()));
	}
}

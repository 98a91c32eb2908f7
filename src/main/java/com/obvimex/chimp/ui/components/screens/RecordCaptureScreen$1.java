/*
 * Touch handler for the swap-camera button: each touch flips the recorder's camera type between
 * FRONT and BACK.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.chimp.media.CameraType;

import rx.functions.Action1;

class RecordCaptureScreen$1 implements Action1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$1(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Object obj) {
		onSwapCamera((android.view.MotionEvent)obj);
	}

	public void onSwapCamera(MotionEvent event) {
		// Any current value other than FRONT, null included, switches to FRONT.
		screen.recorder.cameraType.setValue(screen.recorder.cameraType.getValue() == CameraType.FRONT ? CameraType.BACK : CameraType.FRONT);
	}
}

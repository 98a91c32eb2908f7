/*
 * Toggles the capture store's muted flag on each tap. The icon is not changed here; it changes
 * only when observeMuted emits.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

class CaptureMuteButton$2 implements Action1 {
	final CaptureMuteButton button;

	CaptureMuteButton$2(CaptureMuteButton button) {
		this.button = button;
	}

	public void call(Object object) {
		onMuteTapped((MotionEvent)object);
	}

	public void onMuteTapped(MotionEvent event) {
		button.captureStore.toggleMuted();
	}
}

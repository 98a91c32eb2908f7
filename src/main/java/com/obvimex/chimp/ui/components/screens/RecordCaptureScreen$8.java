/*
 * Shows the next button only when no segment is recording and at least one segment is stored.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.media.Segment;

import rx.functions.Action2;

class RecordCaptureScreen$8 implements Action2<Segment, CaptureCreateState> {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$8(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Segment segment, CaptureCreateState state) {
		boolean canGoNext;
		// For example, a null segment with two stored segments makes the button visible, while any
		// active segment hides it even with stored segments.
		if (segment == null && state.segments().size() > 0)
			canGoNext = true;
		else
			canGoNext = false;
		screen.nextButton.setInvisible(!canGoNext);
	}
}

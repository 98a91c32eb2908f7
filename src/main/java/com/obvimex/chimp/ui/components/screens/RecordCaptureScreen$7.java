/*
 * Reacts to each capture state. It hides the remove-segment button when no segments are stored and
 * closes the activity once the upload mode is UPLOADING or UPLOADED.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.data.api.model.capture.CaptureUploadMode;

import rx.functions.Action1;

class RecordCaptureScreen$7 implements Action1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$7(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Object obj) {
		onCaptureStateChanged((CaptureCreateState)obj);
	}

	public void onCaptureStateChanged(CaptureCreateState state) {
		screen.removeSegmentButton.setInvisible(state.segments().size() == 0);
		if (state.uploadMode() == CaptureUploadMode.UPLOADING || state.uploadMode() == CaptureUploadMode.UPLOADED)
			screen.getActivity().finish();
	}
}

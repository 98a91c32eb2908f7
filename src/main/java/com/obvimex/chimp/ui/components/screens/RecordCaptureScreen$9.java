/*
 * Stores each finished segment under the capture fixed at construction, and moves on to annotate
 * once the limit is reached.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.media.Segment;

import rx.functions.Action1;

class RecordCaptureScreen$9 implements Action1 {

	final RecordCaptureScreen screen;
	final CaptureId captureId;

	RecordCaptureScreen$9(RecordCaptureScreen screen, CaptureId captureId) {
		this.screen = screen;
		this.captureId = captureId;
	}

	@Override
	public void call(Object obj) {
		onSegmentCaptured((Segment)obj);
	}

	public void onSegmentCaptured(Segment segment) {
		screen.captureUploadStore.addSegment(captureId, segment);
		// canRecordProp turns false once the total reaches the limit, so the segment that crosses
		// it opens annotate without a press of next.
		if (!((Boolean)screen.canRecordProp.getValue()).booleanValue())
			RecordCaptureScreen.access$4200(screen, captureId);
	}
}

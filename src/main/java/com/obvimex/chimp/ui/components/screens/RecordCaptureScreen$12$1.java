/*
 * Mapping step for each interval tick. It rebuilds the list of segment durations from the capture
 * state and active segment that were captured when the interval began.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.media.Segment;

import java.util.List;

import rx.functions.Func1;

class RecordCaptureScreen$12$1 implements Func1 {

	final RecordCaptureScreen$12 parent;
	final CaptureCreateState state;
	final Segment segment;

	RecordCaptureScreen$12$1(RecordCaptureScreen$12 parent, CaptureCreateState state, Segment segment) {
		this.parent = parent;
		this.state = state;
		this.segment = segment;
	}

	@Override
	public Object call(Object obj) {
		return computeSegmentDurations((Long) obj);
	}

	/**
	 * Both branches make the same call, so the tick value only decides when a list is built. The
	 * content comes from state and segment, re-read on each tick.
	 */
	public List<Integer> computeSegmentDurations(Long tick) {
		List<Integer> list;
		if (tick.longValue() == 0L)
			list = parent.screen.segmentDurations(state.segments(), segment);
		else
			list = parent.screen.segmentDurations(state.segments(), segment);
		return list;
	}
}

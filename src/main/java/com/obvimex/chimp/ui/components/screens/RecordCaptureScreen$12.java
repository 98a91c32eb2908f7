/*
 * Turns each pairing of active segment and capture state into a stream of per-segment duration
 * lists. While a segment is active the stream is timed; otherwise it emits one list.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.media.Segment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func2;

import timber.log.Timber;

class RecordCaptureScreen$12 implements Func2<Segment, CaptureCreateState, Observable<List<Integer>>> {

	final RecordCaptureScreen screen;
	/**
	 * Tick period in milliseconds, taken from the resolution given to observeDurations (50 for the
	 * progress steps).
	 */
	final int duration;

	RecordCaptureScreen$12(RecordCaptureScreen screen, int i) {
		this.screen = screen;
		duration = i;
	}

	@Override
	public Observable<List<Integer>> call(Segment segment, CaptureCreateState state) {
		Observable observable;
		// The interval's initial delay is 0, so the first list arrives at once and later ones
		// follow on VesselHandlerScheduler.
		if (segment != null) {
			// While a segment is being recorded, re-emit the durations every `duration` ms.
			observable = Observable.interval(0L, duration, TimeUnit.MILLISECONDS, VesselHandlerScheduler.INSTANCE).map(new RecordCaptureScreen$12$1(this, state, segment));
		} else {
			// With no active segment the list cannot change until the next state, so one emission
			// is enough. It is also logged at debug level.
			Timber.d("no active segment, duration is %s", new Object[] {
				screen.segmentDurations(state.segments(), segment)
			});
			observable = Observable.just(screen.segmentDurations(state.segments(), segment));
		}
		return observable;
	}
}

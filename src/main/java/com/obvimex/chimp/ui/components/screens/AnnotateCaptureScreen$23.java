/*
 * Chooses the progress stream for each pair of segment and capture state.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.media.Segment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func2;

class AnnotateCaptureScreen$23 implements Func2<Segment, CaptureCreateState, Observable<Integer>> {
  final AnnotateCaptureScreen screen;
  final int intervalMillis;

  AnnotateCaptureScreen$23(final AnnotateCaptureScreen screen, final int intervalMillis) {
    super();
    this.screen = screen;
    this.intervalMillis = intervalMillis;
  }

  @Override
  public Observable<Integer> call(final Segment segment, final CaptureCreateState captureState) {
    if (segment != null) {
      // While a segment is live, the interval emits at once and then every intervalMillis on
      // VesselHandlerScheduler, reading the segment's duration each time; with 50 this is twenty
      // readings a second.
      return Observable.interval(0L, this.intervalMillis, TimeUnit.MILLISECONDS, VesselHandlerScheduler.INSTANCE).map(new AnnotateCaptureScreen$23$1(this, segment));
    }

    // Without a live segment, the stored annotated duration is emitted once; with neither a live
    // nor an annotated segment, progress is 0.
    if (captureState.annotated() != null) {
      return Observable.just(captureState.annotated().getDuration());
    }

    return Observable.just(0);
  }
}

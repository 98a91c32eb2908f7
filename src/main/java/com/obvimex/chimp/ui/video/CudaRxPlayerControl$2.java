/*
 * Chooses the position source from the playing flag: while playing, an interval firing at once and
 * then every 500 ms on VesselHandlerScheduler, mapped to played time; otherwise a single
 * computePlayedMillis(false) value.
 */
package com.obvimex.chimp.ui.video;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class CudaRxPlayerControl$2 implements Func1<Boolean, Observable<? extends Long>> {
  final CudaRxPlayerControl control;

  CudaRxPlayerControl$2(CudaRxPlayerControl control) {
    this.control = control;
  }

  @Override public Observable<? extends Long> call(Boolean playing) {
    return playing
        ? Observable.interval(0L, 500L, TimeUnit.MILLISECONDS, VesselHandlerScheduler.INSTANCE)
        .map(new CudaRxPlayerControl$2$1(this))
        : Observable.just(control.computePlayedMillis(false));
  }
}

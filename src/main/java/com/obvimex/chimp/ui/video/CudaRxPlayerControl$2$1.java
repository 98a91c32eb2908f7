/*
 * Maps each interval tick to played time via computePlayedMillis(true), which accumulates wall
 * time since the previous tick.
 */
package com.obvimex.chimp.ui.video;

import rx.functions.Func1;

class CudaRxPlayerControl$2$1 implements Func1<Long, Long> {
  final CudaRxPlayerControl$2 outer;

  CudaRxPlayerControl$2$1(CudaRxPlayerControl$2 outer) {
    this.outer = outer;
  }

  @Override public Long call(Long unused) {
    return outer.control.computePlayedMillis(true);
  }
}

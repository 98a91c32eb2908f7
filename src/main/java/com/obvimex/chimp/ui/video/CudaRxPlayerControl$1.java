/*
 * Side effect run on each emitted position: it ignores the value and republishes
 * getDurationMillis() into the control's durationSubject.
 */
package com.obvimex.chimp.ui.video;

import rx.functions.Action1;

class CudaRxPlayerControl$1 implements Action1 {
  final CudaRxPlayerControl control;

  CudaRxPlayerControl$1(CudaRxPlayerControl control) {
    this.control = control;
  }

  @Override public void call(Object o) {
    onTick((Long) o);
  }

  public void onTick(Long time) {
    control.durationSubject.onNext(control.getDurationMillis());
  }
}

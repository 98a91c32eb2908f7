/*
 * Ready test on the duration: true only when it is above zero, so a duration of 0 reports not
 * ready.
 */
package com.obvimex.chimp.ui.video;

import rx.functions.Func1;

class CudaRxPlayerControl$3 implements Func1<Long, Boolean> {
  final CudaRxPlayerControl control;

  CudaRxPlayerControl$3(CudaRxPlayerControl control) {
    this.control = control;
  }

  @Override public Boolean call(Long position) {
    return position > 0;
  }
}

/*
 * Turns a progress value into canRecord: values below 10000 give true, and 10000 or more give
 * false. For example, 9999 gives true and 10000 gives false.
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Func1;

class AnnotateCaptureScreen$22 implements Func1 {
  final AnnotateCaptureScreen screen;

  AnnotateCaptureScreen$22(final AnnotateCaptureScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public Object call(final Object max) {
    return this.isProgressBelowLimit((Integer)max);
  }

  public Boolean isProgressBelowLimit(final Integer max) {
    return max < 10000;
  }
}

/*
 * Maps each interval tick to the segment's duration at that moment. The tick count itself is
 * ignored, so each emitted progress value is simply the latest duration reading.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.media.Segment;

import rx.functions.Func1;

class AnnotateCaptureScreen$23$1 implements Func1 {
  final AnnotateCaptureScreen$23 parent;
  final Segment segment;

  AnnotateCaptureScreen$23$1(final AnnotateCaptureScreen$23 parent, final Segment segment) {
    super();
    this.parent = parent;
    this.segment = segment;
  }

  @Override
  public Object call(final Object cd) {
    return this.currentProgress((Long)cd);
  }

  public Integer currentProgress(final Long cd) {
    return this.segment.getDuration();
  }
}

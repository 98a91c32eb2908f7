/*
 * Click handler that passes a touch on to whatever view the LearnMore target points to, as a
 * click.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;

import rx.functions.Action1;

class LearnMore$2 implements Action1 {
  LearnMore$2(LearnMore learnMore) {
    this.learnMore = learnMore;
  }
  final LearnMore learnMore;

  @Override
  public void call(final Object object) {
    handleClick((MotionEvent) object);
  }

  public void handleClick(final MotionEvent event) {
    // Both the weak reference and the view it refers to may be null, and in either case the touch
    // does nothing.
    if (learnMore.target != null) {
      View targetView = learnMore.target.get();
      if (targetView != null) targetView.callOnClick();
    }
  }
}

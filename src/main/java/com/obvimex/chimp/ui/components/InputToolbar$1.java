/*
 * Tap handler for the toolbar's back button that hands off to the hosting activity's back
 * handling; it ignores the MotionEvent itself.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

class InputToolbar$1 implements Action1 {
  InputToolbar$1(InputToolbar toolbar) {
    this.toolbar = toolbar;
  }
  final InputToolbar toolbar;

  @Override
  public void call(final Object object) {
    handleBackClick((MotionEvent) object);
  }

  public void handleBackClick(final MotionEvent event) {
    toolbar.getActivity().onBackPressed();
  }
}

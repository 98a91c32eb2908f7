/*
 * Hides the keyboard from the focused view when the empty-state view is tapped; bindViewModel
 * supplies these taps through RxUtil.tapEvents.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

class CommentsSection$13 implements Action1 {
	final CommentsSection section;

	CommentsSection$13(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onNoCommentTapped((MotionEvent) object);
	}

	public void onNoCommentTapped(final MotionEvent motionEvent) {
		this.section.hideKeyboardFromFocus();
	}
}

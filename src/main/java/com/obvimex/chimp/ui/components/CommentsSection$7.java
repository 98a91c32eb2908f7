/*
 * Calls submitComment on each tap of the submit button, with taps supplied by RxUtil.tapEvents in
 * onBind.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

class CommentsSection$7 implements Action1 {
	final CommentsSection section;

	CommentsSection$7(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onSubmitTapped((MotionEvent) object);
	}

	public void onSubmitTapped(final MotionEvent motionEvent) {
		this.section.submitComment();
	}
}

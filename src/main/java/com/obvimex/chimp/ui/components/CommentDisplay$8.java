/*
 * Forwards each tap on the reply button to replyClicks; the subject carries Void, so null is the
 * only value it can emit.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

class CommentDisplay$8 implements Action1 {
	CommentDisplay$8(CommentDisplay display) {
		this.display = display;
	}
	public void onReplyClicked(MotionEvent event) {
		display.replyClicks.onNext(null);
	}
	final CommentDisplay display;
	@Override
	public void call(Object value) {
		onReplyClicked((android.view.MotionEvent)value);
	}
}

/*
 * Receives the styled text that buildCommentText made for the current comment and stores it in the
 * content view's text property.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class CommentDisplay$3$2 implements Action1 {
	CommentDisplay$3$2(CommentDisplay$3 parent) {
		this.parent = parent;
	}
	public void setCommentText(CharSequence commentText) {
		parent.display.content.textProp.setValue(commentText);
	}
	final CommentDisplay$3 parent;
	@Override
	public void call(Object value) {
		setCommentText((CharSequence)value);
	}
}

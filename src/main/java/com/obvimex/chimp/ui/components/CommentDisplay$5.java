/*
 * Copies each commentable emitted by commentableProp into the like button's plain commentable
 * field, keeping it in step with this display.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Commentable;

import rx.functions.Action1;

class CommentDisplay$5 implements Action1 {
	CommentDisplay$5(CommentDisplay display) {
		this.display = display;
	}
	public void setCommentable(Commentable commentable) {
		display.likeButton.commentable = commentable;
	}
	final CommentDisplay display;
	@Override
	public void call(Object value) {
		setCommentable((com.obvimex.chimp.data.api.model.Commentable)value);
	}
}

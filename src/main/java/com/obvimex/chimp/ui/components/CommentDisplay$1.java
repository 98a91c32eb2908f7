/*
 * Maps each comment from commentProp to a stream of its author's username for observeUsername's
 * switchMap, looking the name up with the commentable's observable; a null comment maps to a
 * single empty string.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.Observable;
import rx.functions.Func1;

class CommentDisplay$1 implements Func1 {
	CommentDisplay$1(CommentDisplay display) {
		this.display = display;
	}
	public Observable<? extends String> mapToUsername(Comment comment) {
		return comment != null ? comment.getUsername(display.commentableProp.observable()) : Observable.just("");
	}
	final CommentDisplay display;
	@Override
	public Object call(Object value) {
		return mapToUsername((com.obvimex.chimp.data.api.model.comments.Comment)value);
	}
}

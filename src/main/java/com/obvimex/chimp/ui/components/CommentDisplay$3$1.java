/*
 * Receives the comment's vote state and calls setDividerGone with true only for a DOWN vote; a
 * null vote or any other type passes false.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.comments.CommentVote;

import rx.functions.Action1;

class CommentDisplay$3$1 implements Action1 {
	CommentDisplay$3$1(CommentDisplay$3 parent) {
		this.parent = parent;
	}
	public void updateVoteState(CommentVote vote) {
		parent.display.setDividerGone(vote != null && vote.type == CommentVote.Type.DOWN);
	}
	final CommentDisplay$3 parent;
	@Override
	public void call(Object value) {
		updateVoteState((com.obvimex.chimp.data.api.model.comments.CommentVote)value);
	}
}

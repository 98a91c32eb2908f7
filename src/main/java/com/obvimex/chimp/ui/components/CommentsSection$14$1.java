/*
 * Success handler for a submitted comment. A root comment is prepended to the view model's list
 * and the list scrolls to the top, while a reply is added to the target comment's state. The
 * keyboard is hidden in both cases.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM$CommentState;

import rx.functions.Action1;

class CommentsSection$14$1 implements Action1 {
	final CommentsSection$14 parent;
	final ThreadedCommentsVM$CommentState state;

	CommentsSection$14$1(final CommentsSection$14 parent, final ThreadedCommentsVM$CommentState state) {
		super();
		this.parent = parent;
		this.state = state;
	}

	@Override
	public void call(final Object object) {
		this.onCommentPosted((Comment) object);
	}

	public void onCommentPosted(final Comment comment) {
		if (comment.isRootComment()) {
			this.parent.section.viewModel.prependComment(comment);
			this.parent.section.recyclerView.smoothScrollToPosition(0);
		} else {
			// state is the reply target captured when the comment was submitted, not the current
			// value of replyTargetProp.
			this.state.addReply(comment);
		}
		this.parent.section.hideSoftInput(this.parent.section.editText);
	}
}

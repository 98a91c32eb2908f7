/*
 * Copies each comment/state pair emitted by the view model's comment events into replyTargetProp.
 * CommentsSection$10 then reacts to that value by switching the input into reply mode.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM$CommentState;

import rx.functions.Action1;

class CommentsSection$9 implements Action1 {
	final CommentsSection section;

	CommentsSection$9(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onReplyTargetSet((Pair) object);
	}

	public void onReplyTargetSet(final Pair<Comment, ThreadedCommentsVM$CommentState> commentCommentStatePair) {
		this.section.replyTargetProp.setValue(commentCommentStatePair);
	}
}

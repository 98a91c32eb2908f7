/*
 * Keeps the comment input in step with replyTargetProp. Each change clears the text, then either
 * switches to reply mode, with the reply label and a username lookup, or back to post mode, with
 * the post label and the default hint.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM$CommentState;

import rx.functions.Action1;

class CommentsSection$10 implements Action1 {
	final CommentsSection section;

	CommentsSection$10(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onReplyTargetChanged((Pair) object);
	}

	public void onReplyTargetChanged(final Pair<Comment, ThreadedCommentsVM$CommentState> commentStatePair) {
		// Clearing first means that switching targets or cancelling a reply throws away any draft.
		this.section.editText.setText((CharSequence) "");
		// A null pair means posting a new root comment; it is set when the input loses focus or no
		// comments remain.
		if (commentStatePair != null) {
			final Comment comment = commentStatePair.first;
			this.section.submitButton.setText(this.section.replyLabel);
			// The username is loaded asynchronously for the current commentable, and
			// CommentsSection$10$1 sets the mention or hint once it arrives.
			this.section.subscribe("getUsername", comment.getUsername(this.section.commentableProp.observable()),
					(Action1) new CommentsSection$10$1(this, comment));
		} else {
			this.section.submitButton.setText(this.section.postLabel);
			this.section.editText.setHint(R.string.comment_hint);
		}
	}
}

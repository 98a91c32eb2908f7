/*
 * Submits the current input once both the user profile and the commentable are available. The
 * trimmed text is sent as a reply when replyTargetProp holds a target, and otherwise as a new
 * comment. The owner collection id is sent only if the user administers that collection. Success
 * goes to CommentsSection$14$1 and errors to CommentsSection$14$2, and the input is cleared at
 * once without waiting for the result.
 */
package com.obvimex.chimp.ui.components;

import android.text.TextUtils;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM$CommentState;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

class CommentsSection$14 implements Action2<UserProfile, Commentable> {
	final CommentsSection section;

	CommentsSection$14(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final UserProfile userProfile, final Commentable commentable) {
		final String text = this.section.editText.getText().toString().trim();
		// Blank input is only logged; nothing is sent.
		if (TextUtils.getTrimmedLength(text) <= 0) {
			Timber.e("Comment posted with no content! This shouldn't be possible!", new Object[0]);
		} else {
			Long ownerCollectionId = commentable.getOwnerCollectionId();
			// Example: if the owner collection id is 7 and getAdminOf contains 7, then 7 is sent;
			// otherwise null is sent.
			if (!userProfile.getAdminOf().contains(ownerCollectionId)) {
				ownerCollectionId = null;
			}
			// The target is read now and passed to the success handler, so later changes to
			// replyTargetProp do not change where the result goes.
			final ThreadedCommentsVM$CommentState target = (this.section.replyTargetProp.getValue() != null) ? this.section.replyTargetProp.getValue().second : null;
			final Observable o = (target != null) ? this.section.commentsStore.replyToComment(commentable, target.comment, text, ownerCollectionId)
					: this.section.commentsStore.postComment(commentable, text, ownerCollectionId);
			this.section.subscribe("submitComment", o, (Action1) new CommentsSection$14$1(this, target), (Action1) new CommentsSection$14$2(this));
			this.section.hideSoftInput(this.section.editText);
			// Clearing the text also triggers the text watcher, which disables the submit button.
			this.section.editText.setText((CharSequence) "");
		}
	}
}

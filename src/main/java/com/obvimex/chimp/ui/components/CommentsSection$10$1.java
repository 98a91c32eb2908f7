/*
 * Reacts to the loaded username of the comment being replied to by putting a mention or a hint
 * into the input, then focusing it and showing the keyboard.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action1;

class CommentsSection$10$1 implements Action1 {
	final CommentsSection$10 parent;
	final Comment comment;

	CommentsSection$10$1(final CommentsSection$10 parent, final Comment comment) {
		super();
		this.parent = parent;
		this.comment = comment;
	}

	@Override
	public void call(final Object object) {
		this.onUsernameLoaded((String) object);
	}

	public void onUsernameLoaded(final String username) {
		// Replying to a reply appends "@name " to the existing text, for example "@user42 ".
		// Replying to a root comment leaves the text empty and instead formats comment_reply_hint
		// with the name.
		if (comment.isReply()) {
			this.parent.section.editText.append(String.format("@%s ", new Object[] { username }));
		} else {
			final String prompt = String.format(this.parent.section.getResources().getString(R.string.comment_reply_hint),
					new Object[] { username });
			this.parent.section.editText.setHint(prompt);
		}
		// Both paths then focus the input and toggle the soft keyboard once.
		this.parent.section.editText.requestFocus();
		this.parent.section.toggleSoftInput();
	}
}

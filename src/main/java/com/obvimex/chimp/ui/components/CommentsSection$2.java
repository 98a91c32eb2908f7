/*
 * Click listener for the close button, which is set only on phones; it posts a CommentCloseEvent
 * to the section's event store.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.events.CommentCloseEvent;

class CommentsSection$2 implements View.OnClickListener {
	final CommentsSection section;

	CommentsSection$2(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void onClick(final View v) {
		((CommentsSection) this.section).eventStore.post(new CommentCloseEvent());
	}
}

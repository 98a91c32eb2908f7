/*
 * Rebuilds the popup menu whenever the comment or profile emits. The items are cleared first
 * because showCommentMenu adds one more item on each call, so they would pile up otherwise.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action2;

class CommentDisplay$6 implements Action2<Comment,UserProfile> {
	CommentDisplay$6(CommentDisplay display) {
		this.display = display;
	}
	@Override
	public void call(Comment comment, UserProfile userProfile) {
		display.popupMenu.clearItems();
		display.showCommentMenu(comment, userProfile);
	}
	final CommentDisplay display;
}

/*
 * Shows or hides the channel-owner label and badge for a comment. The liked flag only triggers a
 * re-run and is not read.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action3;

class CommentDisplay$4 implements Action3<Commentable,Comment,Boolean> {
	CommentDisplay$4(CommentDisplay display) {
		this.display = display;
	}
	@Override
	public void call(Commentable commentable, Comment comment, Boolean liked) {
		if (comment.likedByChannelOwner) {
			// If the comment is liked by the owner but the commentable has no owner collection,
			// the label is still shown, with its text left unchanged.
			if (commentable.getOwnerCollection() != null) {
				display.ownerLabel.textProp.setValue(commentable.getOwnerCollection().title);
			}
			display.ownerLabel.setVisibility(View.VISIBLE);
			display.ownerBadge.setVisibility(View.VISIBLE);
		} else {
			display.ownerLabel.textProp.setValue("");
			display.ownerLabel.setVisibility(View.GONE);
			display.ownerBadge.setVisibility(View.GONE);
		}
	}
	final CommentDisplay display;
}

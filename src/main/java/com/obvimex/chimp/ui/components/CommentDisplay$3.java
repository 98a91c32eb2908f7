/*
 * Fills in the avatar, timestamp, like button, vote state and text each time the comment or the
 * signed-in user's profile emits.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action2;

class CommentDisplay$3 implements Action2<Comment,UserProfile> {
	CommentDisplay$3(CommentDisplay display) {
		this.display = display;
	}
	@Override
	public void call(Comment comment, UserProfile userProfile) {
		// The profile's avatar is used only when it exists and the comment's username equals the
		// profile's. Otherwise the comment's userPhoto is used if present, and if neither applies
		// avatarUrl is not changed.
		if (userProfile.user.avatarUrl != null && comment.username.equals(userProfile.user.username)) {
			display.avatar.avatarUrl.setValue(userProfile.user.avatarUrl);
		} else {
			if (comment.userPhoto != null) {
				display.avatar.avatarUrl.setValue(comment.userPhoto);
			}
		}
		if (comment.authorChannelId != null) {
			display.avatar.userId.setValue(comment.authorChannelId);
			display.avatar.checkVisible.setValue(Boolean.valueOf(true));
		}
		// Vote state and comment text arrive through subscriptions handled by CommentDisplay$3$1
		// and CommentDisplay$3$2.
		display.subscribeOnce("vote", display.commentsStore.getVoteState(comment), new CommentDisplay$3$1 (this));
		display.timestamp.textProp.setValue(VesselTextUtil.relativeTime(comment.createdAt));
		display.likeButton.comment.setValue(comment);
		display.subscribeOnce("getCommentText", display.buildCommentText(comment), new CommentDisplay$3$2 (this));
	}
	final CommentDisplay display;
}

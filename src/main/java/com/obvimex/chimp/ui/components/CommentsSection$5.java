/*
 * Given the current commentable and the user profile, sets the avatar's userId to the
 * commentable's owner collection id when the user owns that collection; otherwise the userId is
 * left unchanged.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.UserProfile;

import rx.functions.Action2;

class CommentsSection$5 implements Action2<Commentable, UserProfile> {
	final CommentsSection section;

	CommentsSection$5(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Commentable commentable, final UserProfile userProfile) {
		if (userProfile.isVideoOwner(commentable.getOwnerCollectionId())) {
			this.section.avatar.userId.setValue(commentable.getOwnerCollectionId());
		}
	}
}

/*
 * Copies the loaded user's username and avatar URL into the section's avatar properties; onBind
 * subscribes it once to userStore.getProfile().
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.UserProfile;

import rx.functions.Action1;

class CommentsSection$4 implements Action1 {
	final CommentsSection section;

	CommentsSection$4(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onProfileLoaded((UserProfile) object);
	}

	public void onProfileLoaded(final UserProfile profile) {
		this.section.avatar.name.setValue(profile.user.username);
		this.section.avatar.avatarUrl.setValue(profile.user.avatarUrl);
	}
}

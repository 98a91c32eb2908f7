/*
 * Runs when the delayed fade signal fires and hides the tile's avatar container with an animation;
 * the emitted value is ignored.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

class ThreadReplyTile$2$1 implements Action1 {

	ThreadReplyTile$2$1(final ThreadReplyTile$2 parent) {
		this.parent = parent;
	}

	@Override
	public void call(final Object obj) {
		fadeOutUserInfo(((Boolean) obj));
	}

	public void fadeOutUserInfo(final Boolean aBoolean) {
		// Does nothing when the container is already gone, so a repeated signal starts no second
		// animation.
		if(parent.tile.avatarContainer.getVisibility() != View.GONE) {
			parent.tile.unsubscribe("fadeOutUserInfoAfterDelay");
			ViewUtil.animateVisibility(parent.tile.avatarContainer, View.GONE);
		}
	}

	final ThreadReplyTile$2 parent;
}

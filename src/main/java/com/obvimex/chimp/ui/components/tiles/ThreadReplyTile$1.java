/*
 * Reacts to the tile's allowVideo stream: a false value makes the avatar container visible again,
 * and a true value leaves it unchanged.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import rx.functions.Action1;

class ThreadReplyTile$1 implements Action1 {

	ThreadReplyTile$1(final ThreadReplyTile tile) {
		this.tile = tile;
	}

	@Override
	public void call(final Object obj) {
		setUserInfoVisible(((Boolean) obj));
	}

	public void setUserInfoVisible(final Boolean aBoolean) {
		if(!aBoolean) {
			tile.avatarContainer.setVisibility(View.VISIBLE);
		}
	}

	final ThreadReplyTile tile;
}

/*
 * Handles the delete button of the more menu by asking for confirmation; the deletion starts only
 * from the confirm action, not from this click.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.android.R;

class ThreadReplyTile$7$1 implements View.OnClickListener {

	ThreadReplyTile$7$1(final ThreadReplyTile$7 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View view) {
		parent.tile.showConfirmDialog(parent.tile.getString(R.string.delete_confirmation),
		    new ThreadReplyTile$7$1$1(this));
	}

	final ThreadReplyTile$7 parent;
}

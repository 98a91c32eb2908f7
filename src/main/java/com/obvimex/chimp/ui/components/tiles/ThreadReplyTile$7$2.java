/*
 * Handles the report button of the more menu by showing a confirmation dialog; the report vote is
 * sent only from its confirm action.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.android.R;

class ThreadReplyTile$7$2 implements View.OnClickListener {

	ThreadReplyTile$7$2(final ThreadReplyTile$7 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View view) {
		parent.tile.showConfirmDialog(parent.tile.getString(R.string.report_confirmation),
		    new ThreadReplyTile$7$2$1(this));
	}

	final ThreadReplyTile$7 parent;
}

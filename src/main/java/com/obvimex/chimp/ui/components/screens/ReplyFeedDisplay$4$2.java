/*
 * Asks for confirmation before deleting a reply. The delete itself happens in
 * ReplyFeedDisplay$4$2$1, and only if the confirm dialog invokes it.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureReply;

class ReplyFeedDisplay$4$2 implements View.OnClickListener {
	final ReplyFeedDisplay$4 parent;
	final CaptureReply reply;

	ReplyFeedDisplay$4$2(ReplyFeedDisplay$4 parent, CaptureReply reply) {
		this.parent = parent;
		this.reply = reply;
	}

	@Override
	public void onClick(View v) {
		// The reply to delete was fixed when the menu was built.
		parent.display.showConfirmDialog(parent.display.getString(R.string.delete_confirmation), new ReplyFeedDisplay$4$2$1(this));
	}
}

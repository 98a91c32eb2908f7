/*
 * Opens a share dialog for the row's reply when the share button is chosen, and logs an error if
 * no dialog can be created.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.View;

import com.obvimex.chimp.ui.components.ShareDialog;

import timber.log.Timber;

class ReplyFeedDisplay$4$1 implements View.OnClickListener {
	final ReplyFeedDisplay$4 parent;

	ReplyFeedDisplay$4$1(ReplyFeedDisplay$4 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		ShareDialog dialog = ShareDialog.createForContext(ShareDialog.class, parent.display.getContext());
		if (dialog != null) {
			// The reply is read at click time, not taken from the menu's arguments.
			dialog.shareable.setValue(parent.display.reply.getValue());
			dialog.show();
		} else {
			Timber.e("Could not create share dialog");
		}
	}
}

/*
 * Shows the share-or-delete menu for a row, given the touch, the current user profile and the
 * reply. Share and dismiss are always offered, and delete is added only when the reply belongs to
 * the profile's user.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.ui.components.StylizedDialog;

import rx.functions.Action3;

class ReplyFeedDisplay$4 implements Action3<MotionEvent, UserProfile, CaptureReply> {
	final ReplyFeedDisplay display;

	ReplyFeedDisplay$4(ReplyFeedDisplay display) {
		this.display = display;
	}

	@Override
	public void call(final MotionEvent motionEvent, final UserProfile profile, final CaptureReply reply) {

		ButtonData dismiss = ButtonData.create(display.getString(R.string.dismiss_dialog));

		ButtonData mainButton = ButtonData.create(display.getString(R.string.share_capture), new ReplyFeedDisplay$4$1(this));

		// profile.user.username is the receiver of equals, so it must be non-null. The match is
		// exact and case-sensitive.
		if(profile.user.username.equals(reply.username)) {
			ButtonData deleteButton = ButtonData.create(display.getString(R.string.delete_capture), new ReplyFeedDisplay$4$2(this, reply));
			// The buttons appear in the order share, delete, dismiss, below the
			// capture_dialog_prompt text.
			StylizedDialog.showWithButtons(display.getContext(), "", display.getString(R.string.capture_dialog_prompt), mainButton, deleteButton, dismiss) ;
		} else {
			StylizedDialog.showWithButtons(display.getContext(), "", display.getString(R.string.capture_dialog_prompt), mainButton, dismiss);
		}

	}
}

/*
 * Builds the more-options dialog for a reply when the more button is tapped. It chooses between
 * delete and report by comparing the profile from the user store with the reply's author. Either
 * choice goes through a confirmation dialog before any store call is made.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.components.StylizedDialog;

import rx.functions.Action2;

class ThreadReplyTile$7 implements Action2<MotionEvent, UserProfile> {

	ThreadReplyTile$7(final ThreadReplyTile tile, final CaptureReply captureReply) {
		this.tile = tile;
		reply = captureReply;
	}

	@Override
	public void call(final MotionEvent motionEvent, final UserProfile userProfile) {
		tile.trackEvent(CaptureBrowseEvents.browse_playback_morebutton_reply);
		final ButtonData dismissText = ButtonData.create(tile.getString(R.string.dismiss_dialog));
		// Compares usernames only: a profile username equal to reply.username gets Delete, and any
		// other username gets Report. Both dialogs have an empty title, the same prompt and a
		// dismiss button.
		if(userProfile.user.username.equals(reply.username)) {
			final ButtonData button = ButtonData.create(tile.getString(R.string.delete_capture),
			    new ThreadReplyTile$7$1(this));
			StylizedDialog.showWithButtons(tile.getContext(), "",
			    tile.getString(R.string.capture_dialog_prompt), button, dismissText);
		} else {
			final ButtonData button2 = ButtonData.create(tile.getString(R.string.report_capture),
			    new ThreadReplyTile$7$2(this));
			StylizedDialog.showWithButtons(tile.getContext(), "",
			    tile.getString(R.string.capture_dialog_prompt), button2, dismissText);
		}
	}

	final ThreadReplyTile tile;
	final CaptureReply reply;
}

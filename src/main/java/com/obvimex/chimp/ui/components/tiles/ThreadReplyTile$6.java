/*
 * Opens the share dialog for the bound reply when the share button is tapped, after first logging
 * a share event.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.components.ShareDialog;

import rx.functions.Action1;

import timber.log.Timber;

class ThreadReplyTile$6 implements Action1 {

	ThreadReplyTile$6(final ThreadReplyTile tile, final CaptureReply captureReply) {
		this.tile = tile;
		reply = captureReply;
	}

	@Override
	public void call(final Object obj) {
		onShareClicked(((MotionEvent) obj));
	}

	public void onShareClicked(final MotionEvent motionEvent) {
		tile.trackEvent(CaptureBrowseEvents.browse_playback_share_reply);
		final ShareDialog shareDialog = ShareDialog.createForContext(ShareDialog.class,
		    tile.getContext());
		// If no dialog is returned, only an error is logged and nothing is shown.
		if(shareDialog != null) {
			// The reply is set before show, so it is already in place when the dialog appears.
			shareDialog.shareable.set(reply);
			shareDialog.show();
		} else {
			Timber.e("Could not create share dialog", new Object[0]);
		}
	}

	final ThreadReplyTile tile;
	final CaptureReply reply;
}

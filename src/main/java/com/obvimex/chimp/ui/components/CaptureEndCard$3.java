/*
 * Lets the end card's preview play video only while the player is in VIDEO_COMPLETED mode. Each
 * mode change sets allowVideo, and it is false for every other mode.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.PlayerVM.PlayerMode;

import rx.functions.Action1;

class CaptureEndCard$3 implements Action1 {
	final CaptureEndCard card;

	CaptureEndCard$3(CaptureEndCard card) {
		this.card = card;
	}

	public void call(Object object) {
		onPlayerModeChanged((PlayerMode)object);
	}

	public void onPlayerModeChanged(PlayerMode playerMode) {
		this.card.preview.allowVideo.set(playerMode == PlayerMode.VIDEO_COMPLETED);
	}
}

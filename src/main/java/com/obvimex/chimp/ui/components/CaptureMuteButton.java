/*
 * Mute toggle button that shows the capture store's muted state as an icon and flips that state on
 * tap. captureStore is field-injected and must be set before onBind subscribes to it.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CaptureStore;

import javax.inject.Inject;

public class CaptureMuteButton extends GrowButton {

	@Inject
	CaptureStore captureStore;

	@Override
	protected void onBind() {
		super.onBind();

		subscribeOnce("isMuted", captureStore.observeMuted(), new CaptureMuteButton$1(this));

		subscribeOnce("onTap", touches(), new CaptureMuteButton$2(this));
	}
}

/*
 * Drives the end card: a dimmed tile image, an unmuted preview sized to the window, and a replay
 * button. onInit sets the fixed values, and onBind subscribes to window sizes and replay taps.
 * bindViewModel passes the tile asset and view model to the children and tracks the player mode.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

public class CaptureEndCard extends VMComponent<PlayerVM, RelativeLayout> {
	MediaElement mediaElement;
	WatchScreenCapturePreview preview;
	View replayButton;

	@Override
	protected void onInit() {
		super.onInit();

		// Needs mediaElement and preview already assigned by the view's init, or these calls fail
		// on null.
		mediaElement.opacity.set(0.3f);
		preview.muted.set(false);
	}

	@Override
	protected void onBind() {
		super.onBind();

		// keeping layout in sync
		subscribeOnce("dimensions", nonEmptySizes(), new CaptureEndCard$1(this));

		// replay button
		subscribeOnce("replayButtonClick", RxUtil.tapEvents(replayButton), new CaptureEndCard$2(this));

	}

	@Override
	public void bindViewModel(PlayerVM viewModel) {
		mediaElement.asset.set(viewModel.session.video.getTileAsset());
		preview.viewModel.set(viewModel);

		// This subscription sits here rather than in onBind because its source, the player mode
		// observable, comes from the view model.
		subscribeOnce("vmPlayerMode", viewModel.playerMode.asObservable(), new CaptureEndCard$3(this));
	}
}

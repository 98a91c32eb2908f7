/*
 * Cast overlay component. It dims its background image and binds that image to the view model's
 * tile asset. It also toggles playback on tap and reacts to the cast store's device, connection
 * and playback streams.
 */
package com.obvimex.chimp.ui.components;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.CastStore;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import javax.inject.Inject;

public class CastDisplay extends VMComponent<PlayerVM, RelativeLayout>
{
	@Inject
	CastStore castStore;

	TextView deviceName;
	public TextView castPlayButton;
	public LinearLayout castStatus;
	public ProgressBar spinner;

	MediaElement backgroundImage;

	@Override
	protected void onInit()
	{
		super.onInit();

		// At opacity 0.3 the background image stays faint behind the cast status.
		backgroundImage.opacity.set(.3f);
	}

	@Override
	protected void onBind()
	{
		super.onBind();

		// Each emitted view model is mapped to its tile asset, which is written to the background
		// image's asset prop.
		bindProp("backgroundAsset", viewModel.observable().map(new CastDisplay$1(this)), backgroundImage.asset);

		subscribeOnce("castPlay", RxUtil.tapEvents(castPlayButton), new CastDisplay$2(this));
	}

	@Override
	public void bindViewModel(PlayerVM template)
	{
		// Reads only the cast store, not the template. Both subscriptions depend on cast state
		// alone.
		subscribeOnce("castSession", castStore.getCastDevices(), castStore.connectedObservable(), new CastDisplay$3(this));

		subscribeOnce("isPlaying", castStore.connectedObservable(), castStore.observePlaying(), new CastDisplay$4(this));
	}
}

/*
 * Component behind the cast route button. On init it puts the custom dialog factory and the media
 * router's selector on the button.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.app.MediaRouteButton;
import android.widget.FrameLayout;

import com.obvimex.chimp.data.stores.CastStore;
import com.obvimex.chimp.ui.rx.RxMediaRouter;

import javax.inject.Inject;

public class CastButton extends Component<FrameLayout>
{
	@Inject
	CastStore castStore;
	@Inject
	RxMediaRouter mediaRouter;

	MediaRouteButton routeButton;

	@Override
	public void onInit()
	{
		super.onInit();

		// routeButton is assigned in CastButtonView.init. It must be set before onInit runs, or
		// these calls throw a NullPointerException.
		routeButton.setDialogFactory(new CastButton$CastDialogFactory());
		routeButton.setRouteSelector(mediaRouter.selector);
	}
}

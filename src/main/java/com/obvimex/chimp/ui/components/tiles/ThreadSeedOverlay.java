/*
 * Overlay component for a thread seed tile. It shows the seed's title and author avatar and
 * toggles its own visibility. Two keyed subscriptions drive it: seed changes go to showSeed, and
 * the show flag sets the visibility of the background and container. Its child views are assigned
 * by the companion view's init.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

public class ThreadSeedOverlay extends Component<FrameLayout> {

	Avatar avatar;
	VesselText title;

	View background;
	LinearLayout container;

	@Inject
	CaptureVoteStore captureVoteStore;

	@Inject
	MetricsStore metricsStore;

	public Prop<CaptureSeed> seedProp = new Prop<CaptureSeed>(null);
	public BooleanProp showOverlayProp = new BooleanProp(false);

	@Override
	protected void onInit(){
		super.onInit();
	}

	@Override
	protected void onBind(){
		super.onBind();
		// Each subscription has its own key; the seed property is observed through observe(),
		// while the flag uses observable().
		subscribeOnce("capture", seedProp.observe(), new ThreadSeedOverlay$1(this));
		subscribeOnce("showFullOverlay", showOverlayProp.observable(), new ThreadSeedOverlay$2(this));
	}

	protected void showSeed(CaptureSeed seed){
		title.textProp.setValue(seed.title);
		avatar.name.setValue(seed.username);
		// A positive collection id shows the avatar check mark, the same channel rule the footer
		// uses.
		avatar.checkVisible.setValue(seed.userCollectionId > 0);
		avatar.avatarUrl.setValue(seed.userPhoto);
	}
}

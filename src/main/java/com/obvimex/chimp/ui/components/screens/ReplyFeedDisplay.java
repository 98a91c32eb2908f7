/*
 * Renders one reply row in the replies feed. The reply prop, set through RepliesTabComponent's
 * bindReply, triggers loading of the reply's seed and then filling of the views. A thumbnail touch
 * opens the reply's thread, and the share button opens a share-or-delete menu. onBind wires every
 * listener and subscription, using the injected stores.
 */
package com.obvimex.chimp.ui.components.screens;

import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

public class ReplyFeedDisplay extends Component<LinearLayout> {
	
    public Prop<CaptureReply> reply = new Prop<CaptureReply>(null);

    @Inject EventStore eventStore;
    @Inject CaptureQueryStore captureQueryStore;
    @Inject UserStore userStore;
    @Inject MetricsStore metricsStore;
    
    LinearLayout root;
    ImageSource thumbnail;
    VesselText title;
    VesselText dateText;
    VesselText viewsText;
    VesselText votesText;
    GrowButton shareButton;
    
    StickerOverlay stickerOverlay;
    
    /**
     * Lets the layout listener request thumbnail layout only once per instance.
     */
    boolean layoutRequested = false;
    
	@Override
	protected void onBind() {
		super.onBind();
		root.addOnLayoutChangeListener(new ReplyFeedDisplay$1(this));
		setBackgroundColorAlpha(R.color.profile_capture_item_bg);
		
		subscribeOnce("thumbnailClicked", thumbnail.touches(), new ReplyFeedDisplay$2(this));
        subscribeOnce("reply", reply.observe(), new ReplyFeedDisplay$3(this));		
        // Passes share touches, the user profile and the reply to ReplyFeedDisplay$4, which needs
        // the profile to decide whether delete is offered.
        subscribeTriple("shareOrDelete", shareButton.touches(), userStore.getProfile(), reply.observe(), new ReplyFeedDisplay$4(this));
	}

}

/*
 * Tile that previews one capture, either a seed or a reply, with its video, title, timestamp,
 * counts, username and a more button. The view class fills the widget fields, and the injection
 * binding supplies the three stores. When an upload state is bound, it loads the seed for the
 * title and wires the more button to the share/delete dialog.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.VesselText;

import javax.inject.Inject;

import rx.Observable;

public class CapturePreviewDisplay extends ThreadTile<Capture, LinearLayout> {
  /**
   * Set by CapturePreviewDisplayView.init from the inflated layout, and null before that.
   */
  VesselText title;
  VesselText timestamp;
  VesselText likeCount;
  VesselText viewCount;
  GrowButton moreButton;
  LinearLayout container;
  VesselText username;

  /**
   * Filled by the Dagger binding in injectMembers.
   */
  @Inject EventStore eventStore;
  @Inject CaptureQueryStore captureQueryStore;
  @Inject UserStore userStore;

  @Override protected void onInit() {
    super.onInit();
    setBackgroundColorAlpha(R.color.profile_capture_item_bg);
    // Sets the video to the default segment aspect ratio before any capture is bound.
    videoComponent.aspectRatio.set(Segment.DEFAULT_SIZE.getAspectRatio());
  }

  @Override protected void bindUploadState(Capture capture) {
    super.bindUploadState(capture);
    // Each subscribeOnce key names its own subscription, so "seed" and "shareOrDelete" are kept
    // separately for each bound capture.
    subscribeOnce("seed", loadSeed(capture), new CapturePreviewDisplay$1(this, capture));
    // Pairs touches on the more button with the user's profile, so the dialog can check ownership.
    subscribeOnce("shareOrDelete", moreButton.touches(), userStore.getProfile(),
        new CapturePreviewDisplay$2(this, capture));
    allowVideo.set(true);
  }

  protected Observable<CaptureSeed> loadSeed(Capture capture) {
    // A seed is wrapped as is, with no store call. Any other capture is cast to CaptureReply, so
    // it must be a reply, and its seed is fetched by seedId.
    return capture.isSeed() ? Observable.just((CaptureSeed) capture) : captureQueryStore.getSeed(Long.valueOf(((CaptureReply) capture).seedId));
  }
}

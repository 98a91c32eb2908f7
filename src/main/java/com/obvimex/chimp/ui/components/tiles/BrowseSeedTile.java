/*
 * A thread tile for a CaptureSeed that adds a footer and share, like and reply buttons, and tracks
 * browse events. onInit sets the padding and a square video. bindUploadState first does the
 * ThreadTile work, then gives the footer the seed and binds five handlers.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.ui.components.GrowButton;

import javax.inject.Inject;

public class BrowseSeedTile extends ThreadTile<CaptureSeed,RelativeLayout> {

  // injected
  @Inject CaptureVoteStore captureVoteStore;

  ThreadSeedFooter footer;

  GrowButton shareButton;
  GrowButton likeButton;
  GrowButton replyButton;

  /**
   * Stays -1 until the first play start is seen.
   */
  long playStartMillis = -1;

  @Override protected void onInit() {
    super.onInit();

    // Applies 15 dp, converted to pixels, on the left, right and bottom, with no top padding.
    setPadding(dpToPixels(15), 0, dpToPixels(15), dpToPixels(15));

    videoComponent.aspectRatio.setValue(1f);
  }

  @Override protected void bindUploadState(CaptureSeed seed) {
    super.bindUploadState(seed);
    footer.seedProp.setValue(seed);

    subscribeOnce("whenVideoAllowed", RxUtil.pairWithPrevious(allowVideo.observable()), new BrowseSeedTile$1(this));

    subscribeOnce("onBrowseTap", videoComponent.touches(), new BrowseSeedTile$2(this));

    // The reply, like and share handlers capture this seed, so each binding acts on the seed
    // passed in.
    subscribeOnce("onReply", replyButton.touches(), new BrowseSeedTile$3(this, seed));

    subscribeOnce("onLike", likeButton.touches(), new BrowseSeedTile$4(this, seed));

    subscribeOnce("share", shareButton.touches(), new BrowseSeedTile$5(this, seed));
  }
}

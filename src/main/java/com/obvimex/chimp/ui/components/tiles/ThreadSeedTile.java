/*
 * A ThreadTile that shows one CaptureSeed: its title, author, avatar, like and comment counts, and
 * buttons for liking, sharing, more options and comments. Binding a seed copies its fields into
 * the views and subscribes the listener classes ThreadSeedTile$1 to $6 to vote counts, playback
 * changes and button touches. Those listeners call back into this tile's stores, tracking and
 * dialogs. The store fields are filled by the inject adapter and the view fields by
 * ThreadSeedTileView.init, and both must be done before bindUploadState runs.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.VesselText;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ThreadSeedTile extends ThreadTile<CaptureSeed, RelativeLayout> {

  /**
   * View fields are package-private so ThreadSeedTileView.init can assign them and the listener
   * classes can read them.
   */
  GrowButton shareButton;
  GrowButton likeButton;
  GrowButton moreButton;

  GrowButton commentButton;

  VesselText likeCount;

  Avatar avatar;
  VesselText username;
  VesselText title;
  VesselText commentCount;

  @Inject CaptureVoteStore captureVoteStore;
  @Inject CaptureQueryStore captureQueryStore;
  @Inject UserStore userStore;

  /**
   * Set when playback starts and read when it stops; -1 means no start has been recorded.
   */
  long playStartTime = -1;

  // Lets the listener classes reach the private sendEvent.
  static void sendTileEvent(ThreadSeedTile tile, CaptureBrowseEvents event, Capture capture) {
    tile.sendEvent(event, capture);
  }

  @Override protected void onInit() {
    super.onInit();
    videoComponent.aspectRatio.set(0.75f);
  }

  private void sendEvent(CaptureBrowseEvents event, Capture capture) {
    Map<String, String> params = new HashMap<>();
    // Only a positive id is reported; e.g. id 42 adds item_id "42", while an id of 0 or less sends
    // the event with no parameters.
    if (capture.id > 0) {
      params.put("item_id", String.valueOf(capture.id));
    }
    if(!params.isEmpty()) {
      trackEvent(event, params);
    } else {
      trackEvent(event);
    }
  }

  @Override protected void bindUploadState(final CaptureSeed seed) {
    super.bindUploadState(seed);

    // A positive collection id turns on the avatar's check mark.
    final boolean hasCollection = seed.userCollectionId > 0;

    title.textProp.set(seed.title);
    avatar.name.set(seed.username);
    avatar.checkVisible.set(hasCollection);
    avatar.avatarUrl.set(seed.userPhoto);
    username.textProp.set(seed.username);

    // Each listener is built with the seed being bound, so its handlers act on that seed.
    subscribeOnce("votes", captureVoteStore.observeSeedUpVotes(seed), new ThreadSeedTile$1(this, seed));

    bindProp("isMuted", captureStore.observeMuted(), muted);

    // pairWithPrevious emits (previous, current) pairs of allowVideo, which ThreadSeedTile$2
    // compares to detect playback start and stop.
    subscribeOnce("whenVideoAllowed", RxUtil.pairWithPrevious(allowVideo.observe()),
        new ThreadSeedTile$2(this));

    subscribeOnce("onLike", likeButton.touches(), new ThreadSeedTile$3(this, seed));

    subscribeOnce("share", shareButton.touches(), new ThreadSeedTile$4(this, seed));

    // Combines each touch with the profile from userStore, so ThreadSeedTile$5 can tell the author
    // from other users.
    subscribeOnce("moreButton", moreButton.touches(), userStore.getProfile(),
        new ThreadSeedTile$5(this, seed));

    subscribeOnce("commentButtonClicked", commentButton.touches(), new ThreadSeedTile$6(this, seed));
  }
  
}

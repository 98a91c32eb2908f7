/*
 * Shows one reply in a thread as a video tile with author details, like and comment counts, and
 * like, share, comment and more buttons. Its view fields are set by ThreadReplyTileView.init and
 * its stores by injection. bindUploadState fills in the author fields and starts named
 * subscriptions whose handlers are the ThreadReplyTile$ classes. Those handlers share the stores,
 * the avatar container and playStartTime through this object.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.util.Duration;
import com.obvimex.chimp.util.VesselTextUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ThreadReplyTile extends ThreadTile<CaptureReply, RelativeLayout> {

  /**
   * Delay between video becoming allowed and the reply status request.
   */
  static final Duration reportWaitDuration = new Duration(1L, TimeUnit.SECONDS);

  @Inject CaptureVoteStore captureVoteStore;
  @Inject CaptureQueryStore captureQueryStore;
  @Inject UserStore userStore;

  VesselText username;
  VesselText timeAgo;
  Avatar avatar;
  GrowButton likeButton;
  GrowButton moreButton;
  GrowButton shareButton;
  GrowButton commentButton;
  VesselText likeCount;
  VesselText commentCount;
  LinearLayout avatarContainer;
  /**
   * Elapsed-realtime milliseconds of the last play start, set by the playback tracker; it stays -1
   * until the first start.
   */
  long playStartTime = -1L;

  @Override protected void onInit() {
    super.onInit();

    // Set once at init, before any reply is bound.
    videoComponent.aspectRatio.set(0.75f);
  }

  @Override protected void bindUploadState(final CaptureReply reply) {
    // The parent's binding runs first, and the fields and subscriptions below are added on top of
    // it.
    super.bindUploadState(reply);

    username.setText((CharSequence) reply.username);
    timeAgo.textProp.set(VesselTextUtil.relativeTime(reply.createdAt));
    avatar.name.set(reply.username);
    // A user collection id above 0 shows the avatar check mark.
    avatar.checkVisible.set(reply.userCollectionId > 0L);
    avatar.avatarUrl.set(reply.userPhoto);

    bindProp("isMuted", captureStore.observeMuted(), muted);

    // Each subscription here has its own name. Handlers add further names of their own, such as
    // fadeOutUserInfoAfterDelay, waitToReport and reportReplyView, for follow-up work.
    subscribeOnce("showUserInfo", allowVideo.observe(), new ThreadReplyTile$1(this));

    subscribeOnce("userInfoFade", allowVideo.observe(), videoComponent.observeBuffering(),
        new ThreadReplyTile$2(this));

    subscribeOnce("whenVideoAllowed", RxUtil.pairWithPrevious(allowVideo.observe()),
        new ThreadReplyTile$3(this));

    // Handlers that act on a reply receive it here, so each one works on the reply passed to this
    // call.
    subscribeOnce("onVoteUp", likeButton.touches(), new ThreadReplyTile$4(this, reply));

    subscribeOnce("videoStatusForReportingView", allowVideo.observe().distinctUntilChanged(),
        new ThreadReplyTile$5(this, reply));

    subscribeOnce("share", shareButton.touches(), new ThreadReplyTile$6(this, reply));

    subscribeOnce("moreButton", moreButton.touches(), userStore.getProfile(),
        new ThreadReplyTile$7(this, reply));

    subscribeOnce("votes", captureVoteStore.observeCaptureUpVotes(reply),
        new ThreadReplyTile$8(this, reply));

    subscribeOnce("commentButtonClicked", commentButton.touches(),
        new ThreadReplyTile$9(this, reply));
  }
}

/*
 * Renders one capture seed as a feed row and handles taps on it. After ThreadFeedDisplayView fills
 * the child fields, onBind sizes the thumbnail from the row width, turns thumbnail taps into a
 * playback link and pushes each seedProp value into the children through bindSeed. Taps on the
 * more button are combined with the user's profile and the seed to open a dialog offering share,
 * plus a confirmed delete when the profile's username matches the seed's.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.GrowButton;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.components.ShareDialog;
import com.obvimex.chimp.ui.components.StylizedDialog;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action3;
import timber.log.Timber;

/**
 * Row showing a capture seed's thumbnail, title, counters and a share/delete menu.
 */
public class ThreadFeedDisplay extends Component<LinearLayout> {

  /**
   * Child components assigned by ThreadFeedDisplayView.init from the inflated layout.
   */
  ImageSource replyImage;
  StickerOverlay stickerOverlay;
  VesselText titleText;
  VesselText timestampText;
  VesselText likeCountText;
  VesselText viewCountText;
  GrowButton moreButton;
  LinearLayout container;

  /**
   * Assigned by ThreadFeedDisplay$$InjectAdapter.
   */
  @Inject EventStore eventStore;
  @Inject UserStore userStore;
  @Inject CaptureQueryStore captureQueryStore;
  @Inject MetricsStore metricsStore;

  /**
   * Set after the first thumbnail resize so requestLayout is issued once; nothing here clears it.
   */
  boolean layoutRequested;

  /**
   * Starts as null; onThumbnailTapped does nothing while it holds null.
   */
  public Prop<CaptureSeed> seedProp = new Prop<CaptureSeed>(null);

  public ThreadFeedDisplay() {
    layoutRequested = false;
  }

  @Override protected void onBind() {
    super.onBind();

    setBackgroundColorAlpha(R.color.profile_capture_item_bg);

    container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Thumbnail takes a third of the row width at a 3:4 aspect ratio; re-layout only the first time
        int width = view.getWidth();
        // Worked example: a 300px row gives a thumbnail 100px wide and 133px tall, since 1200 / 9
        // is rounded down by integer division. Later layout changes still rewrite the params but
        // no longer request a layout.
        replyImage.getView().getLayoutParams().width = width / 3;
        replyImage.getView().getLayoutParams().height = (width * 4) / 9;

        if (!layoutRequested) {
          replyImage.getView().requestLayout();
          layoutRequested = true;
        }
      }
    });

    subscribeOnce("thumbnailClicked", replyImage.touches(), new Action1<MotionEvent>() {
      @Override
      public void call(MotionEvent event) {
        onThumbnailTapped(event);
      }
    });

    subscribeOnce("reply", seedProp.observe(), new Action1<CaptureSeed>() {
      @Override
      public void call(CaptureSeed seed) {
        bindSeed(seed);
      }
    });

    subscribeTriple("shareOrDelete", moreButton.touches(), userStore.getProfile(), seedProp.observe(), new Action3<MotionEvent, UserProfile, CaptureSeed>() {
      @Override
      public void call(MotionEvent motionEvent, UserProfile profile, final CaptureSeed seed) {
        ButtonData shareButton = ButtonData.create("Share", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ShareDialog dialog = ShareDialog.createForContext(ShareDialog.class, getContext());
            if (dialog != null) {
              // Reads the prop when Share is clicked rather than using the seed the menu was built
              // with, so the shared seed is whatever the row holds at click time.
              CaptureSeed seed = seedProp.getValue();
              metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_profile_thread_share, seed);

              dialog.shareable.setValue(seed);
              dialog.show();
            } else {
              Timber.e("Could not create share dialog");
            }
          }
        });

        ButtonData dismissButton = ButtonData.create(getString(R.string.dismiss_dialog));

        // A null-tolerant username comparison decides ownership; only a match adds the delete
        // button between Share and dismiss.
        if (ObjectUtil.equalsNullSafe(profile.user.username, seed.username)) {
          StylizedDialog.showWithButtons(
              getContext(),
              "",
              getString(R.string.capture_dialog_prompt),
              shareButton,
              ButtonData.create(getString(R.string.delete_capture),
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      showConfirmDialog(getString(R.string.delete_confirmation), new Action0() {
                        @Override
                        public void call() {
                          // Deletes the seed captured when the menu opened, and only after the
                          // user accepts the confirmation dialog.
                          subscribe("deleteReply", captureQueryStore.deleteSeed(seed));
                        }
                      });
                    }
                  })
              , dismissButton);
        } else {
          StylizedDialog.showWithButtons(getContext(), "", getString(R.string.capture_dialog_prompt), shareButton, dismissButton);
        }
      }
    });
  }

  /**
   * The touch event is not inspected; each touch reported while a seed is bound records the tap
   * metric and posts a playback link for that seed's id.
   */
  void onThumbnailTapped(MotionEvent event) {
    if (seedProp.getValue() != null) {
      CaptureSeed seed = seedProp.getValue();
      metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_profile_thread_tapped, seed);
      eventStore.post(ThreadPlaybackLink.create(seed.id));
    }
  }

  /**
   * Copies one seed into the children: thumbnail and placeholder colour to the image, the whole
   * seed to the sticker overlay, and title, relative creation time and formatted view and like
   * counts to the text views.
   */
  void bindSeed(CaptureSeed seed) {
    replyImage.source.setValue(seed.thumbnail);
    stickerOverlay.capture.setValue(seed);
    replyImage.placeholderColor.setValue(ContextCompat.getColor(getContext(), R.color.vessel_placeholder));
    titleText.setText((CharSequence) seed.title);
    timestampText.setText((CharSequence) VesselTextUtil.relativeTime(seed.createdAt));
    viewCountText.setText((CharSequence) VesselTextUtil.formatCount(seed.viewCount));
    likeCountText.setText((CharSequence) VesselTextUtil.formatCount(seed.upVotes));
  }

}

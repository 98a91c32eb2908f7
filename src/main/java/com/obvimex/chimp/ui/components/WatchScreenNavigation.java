/*
 * Drives the watch screen's navigation bar from a WatchVM. bindViewModel wires the player video
 * into the comments count, follow, like and share buttons. It maps the current content view onto
 * button opacity, and turns taps on the section, details and comments buttons into content-view
 * changes on the view model. Opening comments collapses the bar to zero height on phones. A
 * CommentCloseEvent restores its height and the last non-comments view.
 * WatchScreenNavigationView.init must assign the button fields before bindViewModel runs, because
 * every subscription dereferences them.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.otto.Subscribe;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.events.CommentCloseEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.viewmodel.WatchVM;
import com.obvimex.chimp.ui.viewmodel.WatchVM$ContentView;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;

public class WatchScreenNavigation extends VMComponent<WatchVM, FrameLayout> implements IEventBusSubscriber {
    /**
     * Unboxed in openComments, so it must be injected before comments can open.
     */
    @Inject @Named("isTablet") Boolean isTablet;
    @Inject CommentsStore commentsStore;

    public CommentsButton commentsButton;
    public FollowButton followButton;
    public VideoLikeButton likeButton;
    VesselButton section0Button;
    VesselButton section1Button;
    VesselButton detailsButton;
    View shareButton;

    /**
     * Latest player video. It stays null until the first emission, and until then the share dialog
     * opens without a shareable.
     */
    Video currentVideo;
    /**
     * Last content view other than COMMENTS; onCommentClose returns to it.
     */
    WatchVM$ContentView contentView;

    @Override
    protected void onInit() {
        super.onInit();
        setBackgroundColorAlpha(android.R.color.black);
    }

    @Override
    public void bindViewModel(final WatchVM vm) {
        // Section titles are read once at bind time and are not observed for later changes.
        section0Button.text.setValue(vm.getSectionTitle(0));
        section1Button.text.setValue(vm.getSectionTitle(1));

        // The count stream is keyed by the player video stream, so each new video updates the
        // comments button's count.
        bindProp("commentsCount", commentsStore.getCommentCounts(vm.observePlayerVideo()), commentsButton.count);

        subscribeOnce("currentVideo", vm.observePlayerVideo(), new Action1<Video>() {
            public void call(Video video) {
                followButton.item.setValue(video.getDisplayCollection());
                likeButton.item.setValue(video);
                currentVideo = video;
            }
        });

        subscribeOnce("currentContentView", vm.observeContentView(), new Action1<WatchVM$ContentView>() {
            public void call(WatchVM$ContentView s) {

                //keep track of the current view before its replaced by the comments view so we can jump back properly
                if (s != WatchVM$ContentView.COMMENTS) {
                    contentView = s;
                }

                // Only the button for the current view is fully opaque. For SECTION_1, the section
                // 1 button gets 1 and the comments, section 0 and details buttons get 0.5. Follow,
                // like and share are never dimmed.
                commentsButton.getView().setAlpha(s == WatchVM$ContentView.COMMENTS ? 1f : .5f);
                section0Button.getView().setAlpha(s == WatchVM$ContentView.SECTION_0 ? 1f : .5f);
                section1Button.getView().setAlpha(s == WatchVM$ContentView.SECTION_1 ? 1f : .5f);
                detailsButton.getView().setAlpha(s == WatchVM$ContentView.DETAILS ? 1f : .5f);
            }
        });

        subscribeOnce("onCommentsClick", commentsButton.touches(), new Action1<MotionEvent>() {
            public void call(MotionEvent ev) {
                openComments(vm);
            }
        });

        subscribeOnce("onSection0Click", section0Button.touches(), new Action1<MotionEvent>() {
            public void call(MotionEvent ev) {
                vm.setContentView(WatchVM$ContentView.SECTION_0);
            }
        });

        subscribeOnce("onSection1Click", section1Button.touches(), new Action1<MotionEvent>() {
            public void call(MotionEvent ev) {
                vm.setContentView(WatchVM$ContentView.SECTION_1);
            }
        });

        subscribeOnce("onDetailsClick", detailsButton.touches(), new Action1<MotionEvent>() {
            public void call(MotionEvent ev) {
                vm.setContentView(WatchVM$ContentView.DETAILS);
            }
        });

        // The share button is a plain View, not a component, so its taps come from
        // RxUtil.tapEvents rather than touches().
        subscribeOnce("onShareClick", RxUtil.tapEvents(shareButton), new Action1<MotionEvent>() {
            public void call(MotionEvent ev) {
                ShareDialog dialog = ShareDialog.createForContext(ShareDialog.class, getContext());
                if (currentVideo != null) {
                    dialog.shareable.setValue(currentVideo);
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        });

        // A link that carries a showcased comment id opens comments right away at bind.
        if (vm.getVideoLink().showcasedCommentId != null) {
            openComments(vm);
        }
    }

    /**
     * Otto delivers CommentCloseEvent here. It undoes the collapse from openComments and switches
     * back to the saved view. If contentView is still null, the view model keeps its current view.
     */
    @Subscribe
    public void onCommentClose(CommentCloseEvent event) {
        getView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getView().requestLayout();
        if (contentView != null) {
            viewModel.getValue().setContentView(contentView);
        }
    }

    private void openComments(WatchVM vm) {
        vm.setContentView(WatchVM$ContentView.COMMENTS);
        // on phones the navigation collapses while the comments are shown
        if (!isTablet) {
            // requestLayout is needed for the new height to take effect. Zero hides the bar
            // without removing it, and onCommentClose resets it to WRAP_CONTENT.
            getView().getLayoutParams().height = 0;
            getView().requestLayout();
        }
    }
}

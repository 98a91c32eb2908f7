/*
 * Runs the video watch screen: it plays a video session in an embedded player and switches the
 * layout among portrait, landscape and fullscreen. bindViewModel wires the view-model streams.
 * layoutModeFor combines configuration changes with the view model's expanded flag into a layout
 * mode, which shows or hides the toolbar, content and navigation. Player changes set the toolbar
 * title, and start lifecycle events begin playback. Fullscreen toggles from the event bus either
 * force a device orientation, when landscape watching is not allowed, or flip the expanded flag.
 * The videoSession field is saved and restored with instance state, and playVideo reuses it while
 * the same video is requested.
 */
package com.obvimex.chimp.ui.components.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.events.ToggleFullscreenEvent;
import com.obvimex.chimp.events.VideoStateChangeEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.SystemUI;
import com.obvimex.chimp.ui.SystemUI$Mode;
import com.obvimex.chimp.ui.components.PlayerControlBar;
import com.obvimex.chimp.ui.components.StylizedDialog;
import com.obvimex.chimp.ui.components.TileGrid;
import com.obvimex.chimp.ui.components.TileGrid$Orientation;
import com.obvimex.chimp.ui.components.VMComponent;
import com.obvimex.chimp.ui.components.VideoPlayer;
import com.obvimex.chimp.ui.components.WatchScreenContent;
import com.obvimex.chimp.ui.components.WatchScreenNavigation;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.model.links.VideoLink;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.ui.viewmodel.WatchVM;
import com.obvimex.chimp.ui.viewmodel.WatchVM$LayoutMode;
import com.obvimex.chimp.ui.views.VesselToolbar;
import com.obvimex.chimp.ui.views.WatchScreenLayout;
import com.obvimex.chimp.util.ViewUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func2;

import timber.log.Timber;

public class WatchScreen extends VMComponent<WatchVM, WatchScreenLayout>
        implements IEventBusSubscriber {

    public VesselToolbar toolbar;
    VideoPlayer videoPlayer;
    WatchScreenNavigation navigation;
    WatchScreenContent content;
    public PlayerControlBar playerControlBar;
    /**
     * The current playback session; playVideo replaces it only when a different video is
     * requested, and onSaveState and onRestoreState carry it across instance state.
     */
    VideoSession videoSession;

    // Stores
    @Inject MetricsStore metricsStore;
    @Inject UserStore userStore;

    @Override protected void onInit() {
        super.onInit();

        setBackgroundColorAlpha(android.R.color.black);
        // videoPlayer and playerControlBar are assigned by WatchScreenView.init from the inflated
        // layout, so they must be set before this line runs.
        videoPlayer.setControlBar(playerControlBar);
    }

    @Subscribe public void onToggleFullscreen(ToggleFullscreenEvent event) {
        final WatchVM vm = viewModel.getValue();
        // With no view model bound yet, the toggle is ignored.
        if (vm == null) {
            return;
        }

        final WatchVM$LayoutMode mode = vm.layoutMode.getValue();
        final Activity activity = (Activity) getContext();

        // Without landscape watching, fullscreen is tied to device orientation: the toggle forces
        // an orientation, and layoutModeFor maps a landscape configuration to FULLSCREEN.
        // Otherwise the toggle flips vm.expanded, and layoutModeFor maps expanded to FULLSCREEN
        // whatever the orientation.
        if (!VesselApp.allowsWatchLandscape(getContext())) {
            if (mode == WatchVM$LayoutMode.FULLSCREEN) {
                // Currently FULLSCREEN. Make it PORTRAIT.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // Currently not full screen. Make it LANDSCAPE (which is fullscreen).
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            // If the device has autorotate turned on, re-enable it after a short delay (since the
            // device should rotate).
            if (Settings.System.getInt(getActivity().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) != 0)
            {
                // A missing setting reads as 0, so no reset is posted; when the reset does run
                // after 4000 ms, UNSPECIFIED returns orientation control to the system.
                view.postDelayed(new Runnable() {
                    @Override public void run() {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }, 4000);
            }
        }
        else {
            // Example: expanded is false, so doExpand is true; the activity locks to sensor
            // landscape, expanded becomes true, and layoutModeFor emits FULLSCREEN. Collapsing
            // instead releases the orientation lock.
            boolean doExpand = !vm.expanded.getValue();
            if (doExpand)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            else
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // Setting the flag emits on vm.expanded.observable(), which re-runs layoutModeFor.
            vm.expanded.setValue(doExpand);
        }
    }

    @Subscribe public void onVideoStateChangeEvent(VideoStateChangeEvent event) {
        // A new session is created first so that playVideo, which sees the same video, keeps this
        // new session and reopens playback from it rather than reusing the completed one.
        if (event == VideoStateChangeEvent.REPLAY_FROM_COMPLETED && videoSession != null) {
            videoSession = VideoSession.create(videoSession.video);
            playVideo(videoSession.video);
        }
    }

    @Override public void bindViewModel(final WatchVM vm) {
        // Binds the computed layout mode into vm.layoutMode, which onToggleFullscreen reads to
        // learn the current mode.
        bindProp("vmLayoutMode", layoutModeFor(vm), vm.layoutMode);
        navigation.viewModel.setValue(vm);
        content.viewModel.setValue(vm);
        toolbar.content.showLogo.setValue(vm.showToolbarLogo);

        // RxUtil.truthFilter lets only true values through, so only an emission that turns the
        // prompt on opens the rate-us flow.
        subscribeOnce("rateUs", metricsStore.observeRateUs().filter(RxUtil.truthFilter),
                new Action1<Boolean>() {
            @Override public void call(Boolean on) {
                onRateUsPrompt(on);
            }

            private void onRateUsPrompt(Boolean on) {
                // Marks the prompt as handled in the store before the dialog opens.
                metricsStore.suppressRateUs();

                subscribe("username", userStore.observeUsername(), new Action1<String> () {
                    @Override public void call(String username) {
                        showRatingDialog(username);
                    }

                    private void showRatingDialog(String username) {
                        // The title puts the username into the welcome string. Yes opens the store
                        // page, No calls suppressRateUsPrompt, and Maybe calls delayRateUs.
                        StylizedDialog.showWithButtons(getContext(),
                                String.format(getString(R.string.welcome_title_with_name), username),
                                getString(R.string.rateus_dialog_message),
                                ButtonData.create(
                                        getString(R.string.rateus_button_yes).toUpperCase(),
                                        new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        // Builds a market URI with this app's package name. If no
                                        // activity can handle it, ActivityNotFoundException is
                                        // caught and logged, and the tap has no other effect.
                                        Uri uri = Uri.parse("market://details?id="
                                            + getContext().getPackageName());
                                        Intent target = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            getContext().startActivity(target);
                                        } catch (ActivityNotFoundException e) {
                                            Timber.e("Could not open the google rating page");
                                        }
                                    }
                                }),
                                ButtonData.create(
                                       getString(R.string.rateus_button_no).toUpperCase(),
                                       new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                metricsStore.suppressRateUsPrompt();
                                            }
                                        }
                                ),
                                ButtonData.create(
                                        getString(R.string.rateus_button_maybe).toUpperCase(),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                metricsStore.delayRateUs();
                                            }
                                        }
                                )
                        );
                    }
                });
            }
        });

        // This block re-runs whenever either the layout mode or the control bar's visibility
        // changes, so fullscreen chrome follows the control bar as it appears and hides.
        subscribeOnce("layout", layoutModeFor(vm), playerControlBar.visibilityChanges(),
                new Action2<WatchVM$LayoutMode, Integer>() {
            @Override public void call(WatchVM$LayoutMode mode, Integer controlBarVisibility) {
                view.setLayoutMode(mode);

                if (mode == WatchVM$LayoutMode.FULLSCREEN) {
                    // Example: FULLSCREEN with the bar VISIBLE gives FULLSCREEN_WITH_OVERLAY and a
                    // visible toolbar; with the bar GONE it gives plain FULLSCREEN and hides the
                    // toolbar.
                    SystemUI.applyMode(getActivity(), controlBarVisibility ==
                            View.GONE ? SystemUI$Mode.FULLSCREEN
                            : SystemUI$Mode.FULLSCREEN_WITH_OVERLAY);
                    ViewUtil.setVisibility(toolbar, controlBarVisibility);
                    content.setVisibility(View.GONE);
                    navigation.setVisibility(View.GONE);
                }
                else if (mode == WatchVM$LayoutMode.PORTRAIT) {
                    SystemUI.applyMode(getActivity(), SystemUI$Mode.NORMAL);
                    toolbar.setVisibility(View.VISIBLE);
                    // Portrait and landscape differ only in the content grid's orientation:
                    // vertical here, horizontal below.
                    content.orientation.setValue(TileGrid$Orientation.VERTICAL);
                    content.setVisibility(View.VISIBLE);
                    navigation.setVisibility(View.VISIBLE);
                }
                else if (mode == WatchVM$LayoutMode.LANDSCAPE) {
                    SystemUI.applyMode(getActivity(), SystemUI$Mode.NORMAL);
                    toolbar.setVisibility(View.VISIBLE);
                    content.orientation.setValue(TileGrid$Orientation.HORIZONTAL);
                    content.setVisibility(View.VISIBLE);
                    navigation.setVisibility(View.VISIBLE);
                }
            }
        });

        subscribeOnce("currentPlayer", vm.observePlayer(), new Action1<PlayerVM>() {
            @Override public void call(PlayerVM player) {
                onPlayerChanged(player);
            }

            private void onPlayerChanged(PlayerVM player) {
                videoPlayer.viewModel.setValue(player);
                // Assumes the emitted player always has a session with a video; a video with no
                // display collection leaves the title empty.
                Item show = player.session.video.getDisplayCollection();
                toolbar.setTitle(show != null ? show.title : "");
            }
        });

        subscribeOnce("start", lifecycleEvents(LifecycleEvent.START), new Action1<LifecycleEvent>() {
            @Override public void call(LifecycleEvent event) {
                onStart(event);
            }

            // Plays the saved session's video, or else the view model's video, on start.
            private void onStart(LifecycleEvent event) {
                // A session restored by onRestoreState wins over vm.video. Because the video is
                // equal, playVideo keeps that restored session.
                playVideo(videoSession != null ? videoSession.video : vm.video);
            }
        });
    }

    /**
     * Maps orientation and the expanded flag to a mode. Expanded always gives FULLSCREEN.
     * Otherwise a landscape configuration gives FULLSCREEN when landscape watching is not allowed
     * and LANDSCAPE when it is, and anything else gives PORTRAIT. combineLatest emits only after
     * both sources have emitted once, and distinctUntilChanged drops repeats, such as a rotation
     * that leaves the mode unchanged. Each call builds a separate stream; bindViewModel calls it
     * twice.
     */
    private Observable<WatchVM$LayoutMode> layoutModeFor(final WatchVM vm) {
        return Observable.combineLatest(configurationChanges(), vm.expanded.observable(),
                new Func2<Configuration, Boolean, WatchVM$LayoutMode>() {
                    @Override public WatchVM$LayoutMode call(Configuration configuration, Boolean expanded) {
                        boolean isConfigLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
                        if (expanded) {
                            return WatchVM$LayoutMode.FULLSCREEN;
                        }
                        else {
                            if (!VesselApp.allowsWatchLandscape(getContext())) {
                                return isConfigLandscape ? WatchVM$LayoutMode.FULLSCREEN
                                        : WatchVM$LayoutMode.PORTRAIT;
                            } else {
                                return isConfigLandscape ? WatchVM$LayoutMode.LANDSCAPE : WatchVM$LayoutMode.PORTRAIT;
                            }
                        }
                    }
                })
                .distinctUntilChanged();
    }

    public void playLink(VideoLink link) {
        // Requires a bound view model; the link is recorded in the view model before playback
        // starts.
        viewModel.getValue().updateVideoLink(link);
        playVideo(link.video);
    }

    private void playVideo(Video video) {
        // Equality is null-safe, so two null videos count as the same and the existing session is
        // kept.
        if (videoSession == null || !ObjectUtil.equalsNullSafe(videoSession.video, video)) {
            videoSession = VideoSession.create(video);
        }
        viewModel.getValue().openSession(videoSession);
    }

    /**
     * Writes videoSession into the bundle under "state_video_session"; onRestoreState reads that same
     * key back.
     */
    @Override protected void onSaveState(Bundle state) {
        state.putParcelable("state_video_session", Parcels.wrap(videoSession));
    }

    @Override protected void onRestoreState(Bundle state) {
        // The restored session is picked up by the start handler in bindViewModel, which plays it
        // in place of vm.video.
        videoSession = (VideoSession) Parcels.unwrap(state.getParcelable("state_video_session"));
    }
}

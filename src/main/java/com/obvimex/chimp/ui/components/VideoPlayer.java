/*
 * Video player component that shows one page per PlayerMode in a pager that can't be swiped, and
 * moves to the page whose index equals the mode's ordinal. bindViewModel connects a PlayerVM to
 * the child components and to named Rx subscriptions. These drive the buffering spinner,
 * play/pause visibility, the ad timer, starting and stopping cast, and the size of the preview
 * overlay. The control bar appears on a tap or when playback becomes ready. It hides on its own
 * 2.5 s later, but only once playback is seen to be playing. setControlBar must run before
 * bindViewModel, since bindViewModel reads controlBar.viewModel with no null check. When only the
 * width is exact, measurement forces a 16:9 height.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.cast.CastDevice;
import com.squareup.otto.Subscribe;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.data.stores.CastStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.events.VideoStateChangeEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ListComponentGroup;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.ui.viewmodel.PlayerVM.PlayerMode;
import com.obvimex.chimp.ui.views.RxViewPager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.functions.Func2;

public class VideoPlayer extends VMComponent<PlayerVM, FrameLayout> implements IEventBusSubscriber {

    RxViewPager pager;

    public VideoAdTime adTime;
    public LearnMore learnMore;
    ListComponentGroup listComponentGroup;
    public ProgressBar spinner;
    public RelativeLayout touchInterceptor;
    CapturePreviewVideoOverlay capturePreviewOverlay;
    PlayerControlBar controlBar;
    private ComponentPagerAdapter pagerAdapter;

    @Inject MetricsStore metricsStore;
    @Inject QueryStore queryStore;
    @Inject CastStore castStore;

    @Override protected void onInit() {
        super.onInit();

        // The adapter calls this factory with a saved state and the group it builds is kept in
        // listComponentGroup. setCurrentItem uses playerMode.ordinal() as the page index, so the
        // binder order here must follow the PlayerMode declaration order.
        pagerAdapter = new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override public ComponentGroup call(ComponentGroup.State state) {
                listComponentGroup = new ListComponentGroup(state,
                    createCudaBinder(),
                    createContentBinder(),
                    createEndCardBinder(),
                    createErrorBinder(),
                    createCastBinder()
                );
                return listComponentGroup;
            }
        });

        // ViewPager keeps up to three pages on each side of the current one alive, so switching
        // modes doesn't rebuild nearby pages.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        // Swiping is off, so only playerMode changes move the pager.
        pager.setSwipeDisabled(true);
        touchInterceptor.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent motionEvent) {
                // Only the initial ACTION_DOWN toggles the bar, so a single tap flips it once.
                // Cast mode is left out because there the bar follows the cast connection.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if(controlBar != null && getPlayerMode() != PlayerMode.CAST){
                        setControlsVisible(!(controlBar.getView().getVisibility() == View.VISIBLE));
                    }
                }
                // The touch is consumed only in CUDA mode. In other modes it passes through to the
                // views below the interceptor.
                return getPlayerMode() == PlayerMode.CUDA;
            }
        });
    }

    protected PlayerMode getPlayerMode() {
        // Returns null when no view model is bound. Callers compare with ==, so null matches no
        // mode and isPlayerModeShown(null) is false.
        return viewModel.get() != null ? viewModel.get().playerMode.get() : null;
    }

    /* Bindings */

    protected ComponentBinder createContentBinder() {
        // The child's viewModel follows this player's PlayerVM stream under the key contentVM. The
        // cuda, end card, error and cast binders below do the same under their own keys.
        return ComponentBinder.of(ContentPlayer.class, "content", new Action2<ContentPlayer, String>() {
            @Override public void call(ContentPlayer c, String s) {
                bindProp("contentVM", viewModel.asObservable(), c.viewModel);
            }
        });
    }

    protected ComponentBinder createCudaBinder() {
        return ComponentBinder.of(CudaPlayer.class, "cuda", new Action2<CudaPlayer, String>() {
            @Override public void call(CudaPlayer c, String s) {
                bindProp("cudaVM", viewModel.asObservable(), c.viewModel);
            }
        });
    }

    protected ComponentBinder createEndCardBinder() {
        return ComponentBinder.of(VideoEndCard.class, "endcard", new Action2<VideoEndCard, String>() {
            @Override public void call(VideoEndCard c, String s) {
                // The end card, error and cast pages are sized to fill the parent. The content and
                // cuda pages keep their own size.
                c.setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
                bindProp("endcardVM", viewModel.asObservable(), c.viewModel);
            }
        });
    }

    protected ComponentBinder createErrorBinder() {
        return ComponentBinder.of(VideoErrorDisplay.class, "error", new Action2<VideoErrorDisplay, String>() {
            @Override public void call(VideoErrorDisplay c, String s) {
                c.setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
                bindProp("videoErrorVM", viewModel.asObservable(), c.viewModel);
            }
        });
    }

    protected ComponentBinder createCastBinder() {
        return ComponentBinder.of(CastDisplay.class, "cast", new Action2<CastDisplay, String>() {
            @Override public void call(CastDisplay c, String s) {
                c.setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
                bindProp("castDisplayVM", viewModel.asObservable(), c.viewModel);
            }
        });
    }

    @Override public void bindViewModel(final PlayerVM viewModel) {
        controlBar.viewModel.set(viewModel);
        capturePreviewOverlay.viewModel.set(viewModel);

        bindProp("adPlayer", viewModel.observeCudaControl(), adTime.playerControl);

        // The cast store becomes the view model's cast controller, so PlayerVM can drive casting
        // through it.
        viewModel.castControl.set(castStore);

        subscribeOnce("activeCastDevice", isPaused(),
            castStore.getCastDevices(),

            new Action2<Boolean, CastDevice>() {
                @Override public void call(Boolean aBoolean, CastDevice castDevice) {
                    // Casting starts when a device is present, the player isn't paused and the
                    // session isn't complete. If the device goes away while in CAST, the mode
                    // falls back to VIDEO_COMPLETED for a finished session and to VIDEO otherwise.
                    if (castDevice != null && !aBoolean && !viewModel.session.isComplete()) {
                        castStore.startCasting(viewModel);
                    } else if (castDevice == null && getPlayerMode() == PlayerMode.CAST) {
                        viewModel.playerMode.set(viewModel.session.isComplete() ? PlayerMode.VIDEO_COMPLETED : PlayerMode.VIDEO);
                    }
                }
            }
        );

        // Spinner /////////////////////////////////////////////////////////////////////////////////

        bindProp("controlBarCanShowPlayPause", playPauseVisibility(viewModel), controlBar.playPauseVisible);

        subscribeOnce("buffering", viewModel.observeReadyAfterDelay(), new Action1<Boolean>() {
            @Override public void call(Boolean r) {
                // A true value shows the spinner. playPauseVisibility hides play/pause on the same
                // value, so the two never show together.
                spinner.setVisibility(r ? View.VISIBLE : View.GONE);
            }
        });

        // distinctUntilChanged shows the controls once per change to ready, not again on each
        // repeated true.
        subscribeOnce("ready", viewModel.observeActiveReady().distinctUntilChanged(), new Action1<Boolean>() {
            @Override public void call(Boolean r) {
                if (r) {
                    setControlsVisible(true);
                }
            }
        });

        subscribeOnce("playerMode", viewModel.playerMode.observe(true), castStore.connectedObservable(), new Action2<PlayerMode, Boolean>() {
            @Override public void call(PlayerMode playerMode, Boolean isConnected) {

                // In CAST the bar follows the connection state. Modes that don't show the player,
                // such as the end card or error, hide it. VIDEO and CUDA leave its visibility as
                // it is.
                if (playerMode == PlayerMode.CAST) {
                    setControlsVisible(isConnected);
                } else if (!isPlayerModeShown(playerMode)) {
                    setControlsVisible(false);
                }

                adTime.setVisibility(playerMode == PlayerMode.CUDA ? View.VISIBLE : View.GONE);

                // Passing false jumps without animation. requestLayout lets the new page be
                // measured at once.
                pager.setCurrentItem(playerMode.ordinal(), false);
                pager.requestLayout();
            }
        });

        // Preview  video overlay ////////////////////////////////////////////////////////////////////////////

        subscribeOnce("dimensions", nonEmptySizes().distinctUntilChanged(), new Action1<Size>() {
            @Override public void call(Size size) {
                // The preview overlay gets 30% of the player height, for example 720 px gives
                // (int)(0.3 × 720) = 216 px. distinctUntilChanged skips resizing when the size
                // repeats.
                int height = (int) (0.3f * size.height);
                capturePreviewOverlay.setSize(FrameLayout.LayoutParams.WRAP_CONTENT, height);
            }
        });
    }

    @Subscribe
    public void onVideoStateChangeEvent(VideoStateChangeEvent event) {
        // A replay after an error resets the reload count, clears the error and sets VIDEO. The
        // playerMode subscription then moves the pager back to the video page. Nothing happens
        // when no view model is bound.
        if (event == VideoStateChangeEvent.REPLAY_FROM_ERROR) {
            PlayerVM vm = viewModel.get();
            if (vm != null) {
                vm.session.reloadCount = 0;
                vm.error.set(null);
                vm.playerMode.set(PlayerMode.VIDEO);
            }
        }
    }

    protected Observable<Boolean> playPauseVisibility(PlayerVM vm) {
        return Observable.combineLatest(
            vm.playerMode.observe(true), vm.observeReadyAfterDelay(),
            new Func2<PlayerMode, Boolean, Boolean>() {
                @Override public Boolean call(PlayerMode playerMode, Boolean r) {
                    // Play/pause shows only outside CAST and while the ready-after-delay stream is
                    // false. For example, VIDEO with false gives true, and CAST with anything
                    // gives false.
                    return playerMode != PlayerMode.CAST && !r;
                }
            }
        );
    }

    public void setControlBar(PlayerControlBar controlBar) {
        this.controlBar = controlBar;

        // While the user drags, a true value keeps the bar visible and cancels the hide timer.
        // When dragging ends, false starts the 2.5 s hide timer again.
        subscribeOnce("controlBarInteraction", controlBar.observeDragging(), new Action1<Boolean>() {
            @Override public void call(Boolean isDragging) {
                updateControlsVisibility(true, isDragging);
            }
        });
    }

    /* Layout */

    protected boolean shouldShowPlayer() {
        return isPlayerModeShown(getPlayerMode());
    }

    /**
     * Only these three modes show video. Any other mode or null returns false, and the control bar
     * stays hidden.
     */
    protected boolean isPlayerModeShown(PlayerMode playerMode) {
        // display video for any of these modes
        return playerMode == PlayerMode.CUDA || playerMode == PlayerMode.VIDEO || playerMode == PlayerMode.CAST;
    }

    private void setControlsVisible(boolean value) {
        updateControlsVisibility(value, false);
    }

    private void updateControlsVisibility(boolean visible, boolean dragging) {
        final int vis = visible ? View.VISIBLE : View.GONE;

        // Even when visible is requested, the bar stays GONE in modes that don't show the player.
        if(controlBar != null)
            controlBar.setVisibility(shouldShowPlayer() ? vis : View.GONE);

        // After 2500 ms the "isPlaying" subscription is dropped and set up again, so only one
        // watcher is active. The bar hides once playback reports playing, and a paused player
        // keeps the bar visible. Hiding, dragging or cast mode goes to the else branch, which
        // cancels both the timer and the watcher.
        if (visible && !dragging && getPlayerMode() != PlayerMode.CAST) {
            subscribe("hide", Observable.timer(2500L, TimeUnit.MILLISECONDS),
                new Action1<Long>() {
                    @Override public void call(Long aLong) {
                        unsubscribe("isPlaying");
                        if(controlBar != null && controlBar.playerControl != null) {
                            subscribe("isPlaying", controlBar.playerControl.observePlaying(), new Action1<Boolean>() {
                                @Override public void call(Boolean isPlaying) {
                                    if (isPlaying) {
                                        // The else branch of this call cancels "hide" and
                                        // "isPlaying", which stops the watcher that triggered it.
                                        setControlsVisible(false);
                                    }
                                }
                            });
                        }
                    }
                }
            );
        } else {
            unsubscribe("isPlaying");
            unsubscribe("hide");
        }
    }

    public void layoutPlayer(boolean changed, int left, int top, int right, int bottom) {
        layoutSuper(changed, left, top, right, bottom);
    }

    public void measurePlayer(int widthSpec, int heightSpec) {
        int widthMode  = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        boolean widthExactly  = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightExactly = heightMode == View.MeasureSpec.EXACTLY;

        // forces  16:9 aspect ratio if possible
        if (widthExactly && !heightExactly) {
            int width = View.MeasureSpec.getSize(widthSpec);
            // Height is the width divided by 16/9 and rounded up. For example, a width of 1080
            // gives 607.5, which becomes 608, sent as an EXACTLY spec. If the width isn't exact,
            // or the height already is, both specs pass through unchanged.
            int height = (int)Math.ceil((double) width / (16d / 9d));
            int heightSpec2 = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            measureSuper(widthSpec, heightSpec2);

        } else {
            measureSuper(widthSpec, heightSpec);
        }
    }
}

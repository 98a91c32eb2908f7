/*
 * End-card component that watches the player view model for the next video and for the completed
 * mode. Once the video has completed, a one-second interval counts down from COUNTDOWN_SECONDS and
 * opens the next video through LinkStore at zero. The next button opens it at once, and the replay
 * button posts a replay event. nextVideo is state shared between the stream that sets it and the
 * countdown and tap handlers that read it.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.events.VideoStateChangeEvent;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * End card page shown once a video has completed: the next video's tile and title, counting down
 * to it; when the count ends, or on a tap of the next button, the next video is opened. The replay
 * button plays the finished video again.
 */
public class NextVideoSplash extends VMComponent<PlayerVM, RelativeLayout> {
    /**
     * Ticks 0 to 5 map to 5 down to 0: five labelled seconds, then the next video opens on the
     * sixth emission, about five seconds after completion.
     */
    static final int COUNTDOWN_SECONDS = 5;

    @Inject LinkStore linkStore;

    MediaElement nextImage;
    TextView upNext;
    View nextButton;
    View replayButton;

    /**
     * Null until the view model emits a video; until then, countdown ticks and next taps do
     * nothing.
     */
    Video nextVideo;

    @Override
    protected void onInit() {
        super.onInit();
        // Dimmed so the title over it stays readable.
        nextImage.opacity.set(0.3f);
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("nextClick", RxUtil.tapEvents(nextButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                playNext();
            }
        });
        subscribeOnce("replayClick", RxUtil.tapEvents(replayButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                eventStore.post(VideoStateChangeEvent.REPLAY_FROM_COMPLETED);
            }
        });
    }

    @Override
    public void bindViewModel(final PlayerVM vm) {
        subscribeOnce("nextVideo", vm.getVideoStream(), new Action1<Video>() {
            @Override
            public void call(Video video) {
                nextVideo = video;
                nextImage.asset.set(video.getTileAsset());
                upNext.setText(video.title);
                // The next button shows only once there is a video to open.
                nextButton.setVisibility(View.VISIBLE);
            }
        });

        // Counts down only while the video stays completed; leaving that mode (replay, cast)
        // stops the count.
        subscribeOnce("countdown", vm.observeMode(PlayerVM.PlayerMode.VIDEO_COMPLETED)
                .distinctUntilChanged()
                .switchMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean completed) {
                        // distinctUntilChanged keeps a repeated true from restarting the count,
                        // and switchMap drops the running interval when a false arrives.
                        return completed
                                ? Observable.interval(0L, 1L, TimeUnit.SECONDS, VesselHandlerScheduler.INSTANCE)
                                        .take(COUNTDOWN_SECONDS + 1)
                                        .map(new Func1<Long, Long>() {
                                            @Override
                                            public Long call(Long tick) {
                                                // Example: tick 2 gives 3, which is shown as "Up
                                                // next in 3s".
                                                return COUNTDOWN_SECONDS - tick;
                                            }
                                        })
                                : Observable.<Long>empty();
                    }
                }), new Action1<Long>() {
            @Override
            public void call(Long secondsLeft) {
                // A tick that finds no video is dropped; if the video arrives late, the count
                // continues from wherever it has reached.
                if (nextVideo == null) {
                    return;
                }
                if (secondsLeft > 0) {
                    upNext.setText(String.format(Locale.US, "Up next in %ds: %s", secondsLeft, nextVideo.title));
                } else {
                    // Reached only when secondsLeft is 0, the last of the six values.
                    playNext();
                }
            }
        });
    }

    /**
     * Shared by the countdown and the next button; the null check covers a tap before any video is
     * known.
     */
    void playNext() {
        if (nextVideo != null) {
            linkStore.openItem(nextVideo);
        }
    }
}
